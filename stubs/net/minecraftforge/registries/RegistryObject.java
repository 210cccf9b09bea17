// Stand-in for Forge's RegistryObject: the registered value, there once RegisterEvent has run.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    final String id;
    T value;

    RegistryObject(String id) { this.id = id; }

    public T get() {
        if (value == null) throw new NullPointerException("Not registered yet: " + id);
        return value;
    }
}
