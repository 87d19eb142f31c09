/*
 * One suspend lambda class serving three mappings, chosen by caseId fixed at construction. invoke
 * builds a new instance with the same caseId and arity 3, stores the first argument as input, and
 * runs invokeSuspend at once; the second argument is ignored. Case 0 maps a ProfileDTO to a
 * ProfileModel, case 1 inspects a RequestBuilder's context, and any other caseId maps a
 * ConfigStartupModel to an AuthenticationStartupModel.
 */
package profile;

import kotlin.Unit;

import app.calratra.android.data.profile.remote.model.ProfileDTO;
import app.calratra.android.domain.common.model.model.AssistanceState;
import app.calratra.android.domain.config.usecases.model.AuthenticationStartupModel;
import app.calratra.android.domain.config.usecases.model.ConfigModel;
import app.calratra.android.domain.config.usecases.model.ConfigStartupModel;
import app.calratra.android.domain.profile.model.ProfileModel;

import app.clock.Gender;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import keys.ElementKey;

import options.RequestOptions;

import requests.RequestBuilder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import defaults.BooleanUtils;

import anim.AnimationSpecs;

public final class StartupMapper extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Object input;
    /**
     * Selects the branch in both invoke and invokeSuspend; values other than 0 and 1 take the
     * default branch.
     */
    public final int caseId;

    /**
     * The first argument is the lambda arity passed to SuspendLambda, the second is the case id.
     */
    public StartupMapper(int i, int i2, Continuation continuation) {
        super(i, continuation);
        this.caseId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseId) {
            case 0:
                ProfileDTO profileDTO = (ProfileDTO) obj;
                Unit unit = (Unit) obj2;
                // The third argument is the completion continuation handed to the new instance.
                Continuation continuation = (Continuation) obj3;
                StartupMapper startupMapper = new StartupMapper(3, 0, continuation);
                startupMapper.input = profileDTO;
                return startupMapper.invokeSuspend(Unit.INSTANCE);
            case 1:
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                RequestOptions requestOptions = (RequestOptions) obj2;
                Continuation continuation2 = (Continuation) obj3;
                StartupMapper startupMapper2 = new StartupMapper(3, 1, continuation2);
                startupMapper2.input = requestBuilder;
                // Case 1 discards the result of invokeSuspend and always returns null, so its only
                // observable effect is the exception it may throw.
                startupMapper2.invokeSuspend(Unit.INSTANCE);
                return null;
            default:
                ConfigStartupModel configStartupModel = (ConfigStartupModel) obj;
                Unit unit2 = (Unit) obj2;
                Continuation continuation3 = (Continuation) obj3;
                StartupMapper startupMapper3 = new StartupMapper(3, 2, continuation3);
                startupMapper3.input = configStartupModel;
                return startupMapper3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConfigModel configModel;
        switch (this.caseId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Failure results are rethrown before any mapping in every branch.
                ResultKt.throwOnFailure(obj);
                ProfileDTO profileDTO = (ProfileDTO) this.input;
                int orZero = BooleanUtils.orZero(profileDTO != null ? profileDTO.getAge() : null);
                String fullName = profileDTO != null ? profileDTO.getFullName() : null;
                String str = fullName == null ? "" : fullName;
                String avatar = profileDTO != null ? profileDTO.getAvatar() : null;
                String str2 = avatar == null ? "" : avatar;
                Gender gender = AnimationSpecs.toGender(profileDTO != null ? profileDTO.getGender() : null);
                String phoneNumber = profileDTO != null ? profileDTO.getPhoneNumber() : null;
                // Same mapping as ProfileMapper: a null DTO or field gives empty strings and
                // toGender(null), and avatar precedes full name in the constructor.
                return new ProfileModel(orZero, str2, str, gender, phoneNumber == null ? "" : phoneNumber);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // If the request context holds an entry under ElementKey.KEY, a ClassCastException
                // is thrown; otherwise null is returned.
                if (((RequestBuilder) this.input).context.get(ElementKey.KEY) != null) {
                    throw new ClassCastException();
                }
                return null;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ConfigStartupModel configStartupModel = (ConfigStartupModel) this.input;
                // A missing update state is replaced by a freshly built default AssistanceState.
                AssistanceState updateAssistanceState = configStartupModel != null ? configStartupModel.getUpdateAssistanceState() : null;
                if (updateAssistanceState == null) {
                    updateAssistanceState = new AssistanceState(null, null, false, null, null, null, 63, null);
                }
                // The mute flag is boxed so a null model can pass through orFalse alongside a real
                // value.
                Boolean valueOf = configStartupModel != null ? Boolean.valueOf(configStartupModel.isMuteHelloScreen()) : null;
                boolean orFalse = BooleanUtils.orFalse(valueOf);
                if (configStartupModel != null) {
                    configModel = configStartupModel.getConfigModel();
                } else {
                    configModel = null;
                }
                // With a null model every part falls back to a default: a default ConfigModel, the
                // orFalse result and the default AssistanceState. Constructor order is config
                // model, mute flag, assistance state.
                return new AuthenticationStartupModel(configModel == null ? new ConfigModel(false, null, 3, null) : configModel, orFalse, updateAssistanceState);
        }
    }
}
