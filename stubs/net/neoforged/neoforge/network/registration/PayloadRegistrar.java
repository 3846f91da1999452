// Stand-in for NeoForge's PayloadRegistrar: keeps the server's handler of each payload type.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, ServerHandler<?>> TO_SERVER = new HashMap<>();

    public PayloadRegistrar versioned(String version) {
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type, new ServerHandler<>(codec, handler));
        return this;
    }

    /** Host: the server receives a payload from a player: through its codec, then to its handler. */
    public static void receiveOnServer(CustomPacketPayload payload, Player sender) {
        TO_SERVER.get(payload.type()).receive(payload, sender);
    }

    private record ServerHandler<T>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        void receive(CustomPacketPayload payload, Player sender) {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            codec.encode(buffer, (T) payload);
            handler.handle(codec.decode(buffer), new IPayloadContext() {
                @Override
                public Player player() {
                    return sender;
                }

                @Override
                public void enqueueWork(Runnable work) {
                    work.run();
                }
            });
        }
    }
}
