package api;

import el.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.network2.NetworkClient;

/**
 * 陪伴房API提供者
 */
public final class ChannelRoomApiProvider {

    @NotNull
    public static final ChannelRoomApiProvider INSTANCE = new ChannelRoomApiProvider();

    /**
     * Created on first getApi call, then reused; default Kotlin lazy is thread-safe.
     */
    @NotNull
    public static final Lazy apiLazy = LazyKt.lazy(() -> createApi());

    public static final ChannelRoomApi createApi() {
        return NetworkClient.INSTANCE.createService(ChannelRoomApi.class);
    }

    @NotNull
    public final ChannelRoomApi getApi() {
        // Raw Lazy type, so the cast is needed.
        return (ChannelRoomApi) apiLazy.getValue();
    }
}
