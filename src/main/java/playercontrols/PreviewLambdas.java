/*
 * Holds the header preview ComposableLambda, built once at class initialization from
 * HeaderPreviewContent.instance under key 733031998, untracked.
 */
package playercontrols;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {

  public static final ComposableLambda headerLambda;
  
  static {
    HeaderPreviewContent previewStarter = HeaderPreviewContent.instance;
    headerLambda = ComposableLambdaKt.composableLambdaInstance(733031998, false, previewStarter);
  }
}
