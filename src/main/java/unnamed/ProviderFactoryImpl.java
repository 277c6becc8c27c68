package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.full.KClassifiers;

public final class ProviderFactoryImpl implements Function0 {
   public final byte kind;
   public final ProviderModule module;

   public ProviderFactoryImpl(ProviderModule module, byte kind) {
      this.kind = kind;
      this.module = module;
   }

   @Override
   public final Object invoke() {
      // Every call builds a new value: a Provider for any nonzero kind, otherwise a value of type
      // Provider built from module.type.
      if (kind != 0) {
         return new Provider(module);
      } else {
         KClass type = Reflection.getOrCreateKotlinClass(Provider.class);
         return KClassifiers.createType(type, CollectionsKt.listOf(KTypeProjection.Companion.invariant(Reflection.typeOf(module.type))), false, CollectionsKt.emptyList());
      }
   }
}
