package app.auth.factory;

import decoder.ImageDecoderFactory;

import image.svg.SvgDecoderFactory;

/**
 * Always supplies the SVG decoder factory.
 */
public final class ServiceFactory {
    public final ImageDecoderFactory createService() {
        return new SvgDecoderFactory();
    }
}
