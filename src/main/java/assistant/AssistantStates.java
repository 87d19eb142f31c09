package assistant;

import M9.k_2;

import N9.F_2;

import app.calratra.android.core.utils.model.AssistanceStateKey;
import app.calratra.android.core.utils.model.AssistantStateType;

/**
 * Holds one entry per assistance state key, each pairing the key with an array of exactly one
 * state type of the same name. A key added to AssistanceStateKey has no entry until a pair is
 * added here, and the element type of the built value is left to F_2.k0, so callers see only
 * Object.
 */
public abstract class AssistantStates {
    // Pairs every assistance state key with the state types it stands for.
    public static final Object states = F_2.k0(new k_2[]{new k_2(AssistanceStateKey.INIT, new AssistantStateType[]{AssistantStateType.INIT}), new k_2(AssistanceStateKey.FIRST_TIME, new AssistantStateType[]{AssistantStateType.FIRST_TIME}), new k_2(AssistanceStateKey.SILENT_USER, new AssistantStateType[]{AssistantStateType.SILENT_USER}), new k_2(AssistanceStateKey.MORE_TIME, new AssistantStateType[]{AssistantStateType.MORE_TIME}), new k_2(AssistanceStateKey.OPEN_SOS, new AssistantStateType[]{AssistantStateType.OPEN_SOS}), new k_2(AssistanceStateKey.OPEN_STORY, new AssistantStateType[]{AssistantStateType.OPEN_STORY}), new k_2(AssistanceStateKey.OPEN_VOD, new AssistantStateType[]{AssistantStateType.OPEN_VOD}), new k_2(AssistanceStateKey.OPEN_GENERAL, new AssistantStateType[]{AssistantStateType.OPEN_GENERAL}), new k_2(AssistanceStateKey.RAN_OUT_OF_REQUEST_CREDIT, new AssistantStateType[]{AssistantStateType.RAN_OUT_OF_REQUEST_CREDIT}), new k_2(AssistanceStateKey.ERROR, new AssistantStateType[]{AssistantStateType.ERROR}), new k_2(AssistanceStateKey.HOLD_BUTTON_ERROR, new AssistantStateType[]{AssistantStateType.HOLD_BUTTON_ERROR}), new k_2(AssistanceStateKey.LISTENING, new AssistantStateType[]{AssistantStateType.LISTENING}), new k_2(AssistanceStateKey.THINKING, new AssistantStateType[]{AssistantStateType.THINKING}), new k_2(AssistanceStateKey.ANSWER_SPEAKING, new AssistantStateType[]{AssistantStateType.ANSWER_SPEAKING}), new k_2(AssistanceStateKey.UPLOADING, new AssistantStateType[]{AssistantStateType.UPLOADING}), new k_2(AssistanceStateKey.OPTIONAL_UPDATE, new AssistantStateType[]{AssistantStateType.OPTIONAL_UPDATE}), new k_2(AssistanceStateKey.FORCE_UPDATE, new AssistantStateType[]{AssistantStateType.FORCE_UPDATE}), new k_2(AssistanceStateKey.VPN_ERROR, new AssistantStateType[]{AssistantStateType.VPN_ERROR}), new k_2(AssistanceStateKey.UNKNOWN_SPACE_ERROR, new AssistantStateType[]{AssistantStateType.UNKNOWN_SPACE_ERROR}), new k_2(AssistanceStateKey.PERMISSION_ERROR, new AssistantStateType[]{AssistantStateType.PERMISSION_ERROR})});
}
