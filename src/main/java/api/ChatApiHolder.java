package api;

import annotations.NotNull;
import app.network2.NetworkClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ChatApiHolder {
    @NotNull
    public static final ChatApiHolder instance = new ChatApiHolder();
    // 首次访问时才创建 ChatApi
    @NotNull
    public static final Lazy apiHolder = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return createApi();
        }
    });

    /**
     * Public and static, so direct calls build a fresh service each time and bypass the cached
     * instance.
     */
    public static final ChatApi createApi() {
        return  NetworkClient.INSTANCE.createService(ChatApi.class);
    }

    @NotNull
    public final ChatApi getApi() {
        // LazyKt.lazy defaults to synchronized mode, so concurrent first calls share one ChatApi.
        // The cast is needed because Lazy is raw.
        return (ChatApi) apiHolder.getValue();
    }
}
