/*
 * UI event carrying a plan id. Equality and hash use planId alone, so NavigateToLogin(3) equals
 * any other NavigateToLogin(3), hashes the same, and prints NavigateToLogin(planId=3).
 */
package event;

public final class NavigateToLogin extends ValueBase {
    public final int planId;

    public NavigateToLogin(int planId) {
        this.planId = planId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToLogin)) {
            return false;
        }
        NavigateToLogin navigateToLogin = (NavigateToLogin)obj;
        return this.planId == navigateToLogin.planId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.planId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavigateToLogin(planId=");
        sb.append(this.planId);
        sb.append(')');
        return sb.toString();
    }
}
