// Stand-in for Minecraft's CompoundTag: named values; a missing one reads as 0, false or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * A value put as one type and read back as another throws ClassCastException here, where
     * Minecraft converts between numeric tags or returns the default.
     */
    @SuppressWarnings("unchecked")
    private <T> T get(String key, T missing) { return (T) values.getOrDefault(key, missing); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void m_128365_(String key, CompoundTag value) { values.put(key, value); }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public int m_128451_(String key) { return get(key, 0); }
    public float m_128457_(String key) { return get(key, 0F); }
    public double m_128459_(String key) { return get(key, 0D); }
    public boolean m_128471_(String key) { return get(key, false); }
    public String getString(String key) { return get(key, ""); }
    public CompoundTag m_128469_(String key) { return get(key, new CompoundTag()); }
    public UUID m_128342_(String key) { return get(key, null); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }

    @Override
    public String toString() { return values.toString(); }
}
