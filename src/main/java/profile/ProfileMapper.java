/*
 * Suspend lambda that maps a nullable ProfileDTO to a ProfileModel right away, without suspending.
 * A null DTO or null field gives empty strings, toGender(null) and orZero(null) for age.
 */
package profile;

import kotlin.Unit;

import app.calratra.android.data.profile.remote.model.ProfileDTO;
import app.calratra.android.domain.profile.model.ProfileModel;

import app.clock.Gender;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import defaults.BooleanUtils;

import anim.AnimationSpecs;

public final class ProfileMapper extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object profileDto;

    @Override
    public final Continuation create(Object profileDto, Continuation completion) {
        // Each call builds a fresh instance with arity 2 and stores the DTO on it.
        ProfileMapper mapper = new ProfileMapper(2, completion);
        mapper.profileDto = profileDto;
        return mapper;
    }

    @Override
    public final Object invoke(Object profileDto, Object completion) {
        ProfileMapper mapper
            = (ProfileMapper) create((ProfileDTO) profileDto, (Continuation) completion);
        // Runs the mapping at once and returns the ProfileModel.
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure.
        ResultKt.throwOnFailure(result);
        ProfileDTO dto = (ProfileDTO) this.profileDto;

        int age = BooleanUtils.orZero(dto != null ? dto.getAge() : null);

        String fullName = dto != null ? dto.getFullName() : null;
        if (fullName == null) {
            fullName = "";
        }

        String avatar = dto != null ? dto.getAvatar() : null;
        if (avatar == null) {
            avatar = "";
        }

        Gender gender = AnimationSpecs.toGender(dto != null ? dto.getGender() : null);

        String phone = dto != null ? dto.getPhoneNumber() : null;
        if (phone == null) {
            phone = "";
        }
        // ProfileModel takes avatar before fullName, so the two strings must stay in this order;
        // swapping them would silently exchange the two values.
        return new ProfileModel(age, avatar, fullName, gender, phone);
    }

    /**
     * The arity is supplied by callers; create passes 2.
     */
    public ProfileMapper(int arity, Continuation completion) {
        super(arity, completion);
    }
}
