package unnamed;

public final class ProviderFactoryImpl implements eg1 {
   public final byte kind;
   public final ProviderModule module;

   public ProviderFactoryImpl(ProviderModule module, byte kind) {
      this.kind = kind;
      this.module = module;
   }

   @Override
   public final Object a() {
      byte kind = this.kind;
      ProviderModule module = this.module;
      // Every call builds a new value: a Provider for any nonzero kind, otherwise a value of type
      // m31 built from module.l.
      if (kind != 0) {
         return new Provider(module);
      } else {
         na2 type = y14.a.b(m31.class);
         nc2 defaultValue = nc2.c;
         return r55.r(type, br.I(mk5.y(r55.r(module.l, null, false, 7))), false, 6);
      }
   }
}
