// Stand-in for NeoForge's RegisterEvent: posted on the mod bus by the host; each DeferredRegister then creates its entries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
