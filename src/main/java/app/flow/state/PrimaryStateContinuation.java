/*
 * Keeps the suspended state of ConfigRemoteDataSource.fetchAssistanceStateConfig. On resumption it
 * stores the result and the held locals, then re-enters that method with this object.
 */
package app.flow.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.statement.HttpResponse;

public final class PrimaryStateContinuation extends ContinuationImpl {

  public Object result;
  public int state;
  public HttpResponse stateWrapper;
  public int savedInt;
  public final ConfigRemoteDataSource driver;

  public PrimaryStateContinuation(ConfigRemoteDataSource source, ContinuationImpl completion) {
    super(completion);
    this.driver = source;
  }

  @Override
  public Object invokeSuspend(Object value) {
    result = value;
    // Sets the sign bit of state to mark this call as a resumption.
    state |= 0x80000000;
    return driver.fetchAssistanceStateConfig(this);
  }
}
