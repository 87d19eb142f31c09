/*
 * Abstract evaluator: b() copies its seven arguments into the single b_2 held in a and hands it to
 * the subclass's a(b_2). Every call overwrites that instance, so a reference kept from one call
 * changes with the next.
 */
package J6;

public abstract class c_2 {
    public final b_2 a = new b_2();

    public abstract Object a(b_2 frameInfo);

    // Fills the shared b_2 instance and evaluates it.
    public final Object b(float startFrame, float endFrame, Object startValue, Object endValue, float startProgress, float endProgress, float interpolatedProgress) {
        this.a.a = startFrame;
        this.a.b = endFrame;
        this.a.c = startValue;
        this.a.d = endValue;
        this.a.e = startProgress;
        this.a.f = endProgress;
        this.a.g = interpolatedProgress;
        return this.a(this.a);
    }
}
