/*
 * Keeps the suspended state of ProfileService.fetchProfile. On resumption it records the result
 * and re-enters that method with this object.
 */
package app.subscription.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import profile.ProfileService;

public final class ProfileFetchContinuation extends ContinuationImpl {

  public Object result;
  public int state;
  public final ProfileService service;

  public ProfileFetchContinuation(ProfileService profileService, ContinuationImpl completion) {
    super(completion);
    this.service = profileService;
  }

  @Override
  public Object invokeSuspend(Object value) {
    this.result = value;
    // Sets the sign bit of state to mark this call as a resumption.
    this.state |= 0x80000000;
    return service.fetchProfile(this);
  }

}
