/*
 * Mutable pair of floats printed with an x between them, so d(2, 3) prints 2.0x3.0; the
 * no-argument constructor gives 1.0x1.0.
 */
package J6;

public final class d {
    public float a;
    public float b;

    public d(float a, float b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.a);
        sb.append('x');
        sb.append(this.b);
        return sb.toString();
    }

    public d() {
        this(1.0F, 1.0F);
    }
}
