package J6;

// Frame and progress values handed to c_2.a(b_2).
public final class b_2 {
    /**
     * All seven fields are overwritten by c_2.b before each evaluation.
     */
    public float a;
    public float b;
    public Object c;
    public Object d;
    public float e;
    public float f;
    public float g;
}
