// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import com.google.common.base.Suppliers;
import java.util.function.*;

public class RegistryObject<T> {
    private final DeferredRegister<?> owner;
    private final Supplier<T> value;

    RegistryObject(DeferredRegister<?> pOwner, Supplier<? extends T> pSupplier) {
        owner = pOwner;
        value = Suppliers.memoize(pSupplier::get);
    }

    public T get() {
        // Throws IllegalStateException here; Forge throws NullPointerException.
        if (!owner.fired) throw new IllegalStateException("Registry object not present");
        return value.get();
    }
}
