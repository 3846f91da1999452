// Stand-in for NeoForge's PayloadRegistrar
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, Player>> TO_SERVER = new HashMap<>();

    public PayloadRegistrar versioned(String version) { return this; }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        // The handler runs at once, after a codec round trip in memory, with no network transfer
        // as in NeoForge.
        TO_SERVER.put(type, (payload, sender) -> {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            codec.encode(buffer, (T) payload);
            handler.accept(codec.decode(buffer), new IPayloadContext(sender));
        });
        return this;
    }

    public static void receiveOnServer(CustomPacketPayload payload, Player sender) {
        TO_SERVER.get(payload.type()).accept(payload, sender);
    }
}
