package media.transform;

import N6.i_2;

import P6.x_2;

/**
 * Converts one resource into another.
 */
public interface Transformer {

    /**
     * Returns the converted resource. The result may be the source itself, as it is in mode 0.
     */
    x_2 transform(x_2 source, i_2 imageDefinition);
}
