/*
 * Implements an image Loader whose load call does no work itself: it hands this loader, with its
 * stored source, config and three flags, to a suspend block run on the default coroutine
 * dispatcher.
 */
package image.svg;

import async.CoroutineLauncher;
import async.SuspendBlock;

import continuations.BaseContinuation;

import core.player.SwitchingFunction;

import kotlin.coroutines.Continuation;
import coroutines.CoroutineDispatchers;

import decode.ImageSource;
import decode.Loader;

import request.Config;

public final class ResourceLoader implements Loader {
    public final ImageSource dataSource;
    public final Config config;
    public final boolean isCached;
    public final boolean isOffline;
    public final boolean isLogged;

    public ResourceLoader(final ImageSource dataSource, final Config config, final boolean isCached, final boolean isOffline, final boolean isLogged) {
        this.dataSource = dataSource;
        this.config = config;
        this.isCached = isCached;
        this.isOffline = isOffline;
        this.isLogged = isLogged;
    }

    @Override
    public final Object load(final Continuation continuation) {
        // The loader itself goes into the switching function, so the block reads its inputs from
        // this instance's fields. The caller's continuation is cast to BaseContinuation, so any
        // other kind throws ClassCastException.
        return CoroutineLauncher.runOn(CoroutineDispatchers.DEFAULT, new SuspendBlock(new SwitchingFunction((Object) this, 25), null), (BaseContinuation) continuation);
    }
}
