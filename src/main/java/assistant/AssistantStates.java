package assistant;

import app.calratra.android.core.utils.model.AssistanceStateKey;
import app.calratra.android.core.utils.model.AssistantStateType;

/**
 * Holds one entry per assistance state key, each pairing the key with an array of exactly one
 * state type of the same name. A key added to AssistanceStateKey has no entry until a pair is
 * added here.
 */
public abstract class AssistantStates {
    // Pairs every assistance state key with the state types it stands for.
    public static final java.util.Map<AssistanceStateKey, AssistantStateType[]> states = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(AssistanceStateKey.INIT, new AssistantStateType[]{AssistantStateType.INIT}), new kotlin.Pair(AssistanceStateKey.FIRST_TIME, new AssistantStateType[]{AssistantStateType.FIRST_TIME}), new kotlin.Pair(AssistanceStateKey.SILENT_USER, new AssistantStateType[]{AssistantStateType.SILENT_USER}), new kotlin.Pair(AssistanceStateKey.MORE_TIME, new AssistantStateType[]{AssistantStateType.MORE_TIME}), new kotlin.Pair(AssistanceStateKey.OPEN_SOS, new AssistantStateType[]{AssistantStateType.OPEN_SOS}), new kotlin.Pair(AssistanceStateKey.OPEN_STORY, new AssistantStateType[]{AssistantStateType.OPEN_STORY}), new kotlin.Pair(AssistanceStateKey.OPEN_VOD, new AssistantStateType[]{AssistantStateType.OPEN_VOD}), new kotlin.Pair(AssistanceStateKey.OPEN_GENERAL, new AssistantStateType[]{AssistantStateType.OPEN_GENERAL}), new kotlin.Pair(AssistanceStateKey.RAN_OUT_OF_REQUEST_CREDIT, new AssistantStateType[]{AssistantStateType.RAN_OUT_OF_REQUEST_CREDIT}), new kotlin.Pair(AssistanceStateKey.ERROR, new AssistantStateType[]{AssistantStateType.ERROR}), new kotlin.Pair(AssistanceStateKey.HOLD_BUTTON_ERROR, new AssistantStateType[]{AssistantStateType.HOLD_BUTTON_ERROR}), new kotlin.Pair(AssistanceStateKey.LISTENING, new AssistantStateType[]{AssistantStateType.LISTENING}), new kotlin.Pair(AssistanceStateKey.THINKING, new AssistantStateType[]{AssistantStateType.THINKING}), new kotlin.Pair(AssistanceStateKey.ANSWER_SPEAKING, new AssistantStateType[]{AssistantStateType.ANSWER_SPEAKING}), new kotlin.Pair(AssistanceStateKey.UPLOADING, new AssistantStateType[]{AssistantStateType.UPLOADING}), new kotlin.Pair(AssistanceStateKey.OPTIONAL_UPDATE, new AssistantStateType[]{AssistantStateType.OPTIONAL_UPDATE}), new kotlin.Pair(AssistanceStateKey.FORCE_UPDATE, new AssistantStateType[]{AssistantStateType.FORCE_UPDATE}), new kotlin.Pair(AssistanceStateKey.VPN_ERROR, new AssistantStateType[]{AssistantStateType.VPN_ERROR}), new kotlin.Pair(AssistanceStateKey.UNKNOWN_SPACE_ERROR, new AssistantStateType[]{AssistantStateType.UNKNOWN_SPACE_ERROR}), new kotlin.Pair(AssistanceStateKey.PERMISSION_ERROR, new AssistantStateType[]{AssistantStateType.PERMISSION_ERROR})});
}
