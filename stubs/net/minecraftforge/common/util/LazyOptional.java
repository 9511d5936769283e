// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.function.*;

public class LazyOptional<T> {
    private final Supplier<T> supplier;

    private LazyOptional(Supplier<T> pSupplier) { supplier = pSupplier; }

    public static <T> LazyOptional<T> of(Supplier<T> pSupplier) { return new LazyOptional<>(pSupplier); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }

    public void ifPresent(Consumer<? super T> pConsumer) {
        // Calls the supplier on each use; Forge resolves it once and caches it.
        if (supplier != null) pConsumer.accept(supplier.get());
    }

    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
