/*
 * Hands out a new SvgDecoderFactory on every createService call, typed as a decoder factory.
 */
package app.auth.factory;

import coil3.decode.Decoder;

import image.svg.SvgDecoderFactory;

public final class ServiceFactory {
    public final Decoder.Factory createService() {
        return new SvgDecoderFactory();
    }
}
