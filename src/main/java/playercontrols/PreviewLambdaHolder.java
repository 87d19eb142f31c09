/*
 * Holds the footer preview ComposableLambda, built once at class initialization from
 * FooterPreviewContent.instance under key -340055730, untracked.
 */
package playercontrols;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdaHolder {

  public static final ComposableLambda footerLambda;

  static {
    FooterPreviewContent footerContent = FooterPreviewContent.instance;
    footerLambda = ComposableLambdaKt.composableLambdaInstance(-340055730, false, footerContent);
  }
}
