package unnamed;

/**
 * Produces the coroutine context for a client. Kind 0 returns the shared fallback dispatcher. Any
 * other kind builds a new context that joins the client scope.
 */
public final class EngineContextFactory implements ActionCallback {
    public final byte kind;
    public final ManagedClient owner;

    public EngineContextFactory(ManagedClient managedClient, byte b) {
        this.kind = b;
        this.owner = managedClient;
    }

    @Override
    public final Object createContext() {
        byte b = this.kind;
        ManagedClient managedClient = this.owner;
        switch (b) {
            case 0:
                // Acts only as a null check: a null engine throws NullPointerException here.
                managedClient.getEngine().getClass();
                // Reading the holder makes sure it is initialised before the fallback is handed out
                DispatcherRef defaultDispatcher = DispatcherDefaults.current;
                return EngineDispatchers.fallback;
            default:
                ParentJob parentJob = new ParentJob(null);
                ExceptionPolicy policy = ExceptionPolicy.INSTANCE;
                // Elements added later replace earlier ones with the same key, so the client scope
                // and name override matching parts of the parent job and policy.
                return ContextOps.combine(parentJob, new PolicyElement(policy, (byte) 0))
                        .plus((ContextElement) managedClient.clientScope$delegate.getValue())
                        .plus(new ContextName("ktor-android-context"));
        }
    }
}
