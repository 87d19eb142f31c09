/*
 * Reacts to a completion cause given as its one argument: a non-null cause either cancels the
 * HttpClient's job or closes its channel with CoroutineExceptionUtils.closedSentinel, as kind
 * selects, while a null cause does nothing. It returns Unit.INSTANCE in every case.
 */
package pipeline;

import io.ktor.client.HttpClient;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import response.Response;

import coroutines.CoroutineExceptionUtils;

import coroutines.CoroutineLauncher;

public final class CloseHandler implements Function1 {
    // 0 cancels the owner's job on failure, 1 closes the owner's channel
    public final int kind;
    public final HttpClient owner;

    /**
     * Selects kind 1, the channel-closing variant; the one-argument constructor selects kind 0.
     */
    public CloseHandler(HttpClient lazyClient, Response response) {
        this.kind = 1;
        this.owner = lazyClient;
    }

    public CloseHandler(HttpClient lazyClient) {
        this.kind = 0;
        this.owner = lazyClient;
    }

    @Override
    public final Object invoke(Object value) {
        // Null passes this cast; a non-Throwable value would throw ClassCastException.
        Throwable cause = (Throwable) value;
        int kind = this.kind;
        HttpClient lazyClient = this.owner;
        switch (kind) {
            case 0:
                if (cause != null) {
                    CoroutineLauncher.cancel(lazyClient.job, null);
                    break;
                }
                break;
            default:
                if (cause != null) {
                    lazyClient.channel.close(CoroutineExceptionUtils.closedSentinel);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
