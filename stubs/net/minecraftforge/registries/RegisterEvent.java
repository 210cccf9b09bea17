// Stand-in for Forge's RegisterEvent: posted once, when every DeferredRegister fills its registry.
package net.minecraftforge.registries;

public class RegisterEvent {
}
