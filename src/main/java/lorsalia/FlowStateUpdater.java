/*
 * A Function1 whose mode picks one of three jobs: modes 0 and 1 rewrite the state held in a view
 * model's MutableStateFlow, and mode 2 appends one byte, form-encoded, to a StringBuilder. State
 * updates use a read, copy and compareAndSet loop, retrying until no other writer changed the
 * value between the read and the swap.
 */
package lorsalia;

import kotlin.Unit;

import app.character.LorsaLiaViewState;

import app.state.LoadedState;

import app.state.StateWrapper;

import app.state.SuccessResult;

import app.viewmodel.EventViewModel;

import character.list.CharacterViewModel;

import characterstate.CharacterViewState;

import encoding.UrlEncoding;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowStateUpdater implements Function1 {

  /**
   * Mode 0 expects a LorsaLiaViewModel target, mode 1 a CharacterViewModel, and mode 2 a
   * StringBuilder; the StringBuilder constructor always sets 2.
   */
  public final int mode;
  public final Object target;
  /**
   * In modes 0 and 1 this picks between the two update branches; in mode 2 it turns a space into
   * '+'.
   */
  public final boolean enabled;

  public FlowStateUpdater(StringBuilder sb, boolean z) {
    this.mode = 2;
    this.target = sb;
    this.enabled = z;
  }

  public FlowStateUpdater(boolean z, EventViewModel eventViewModel, int i) {
    this.mode = i;
    this.enabled = z;
    this.target = eventViewModel;
  }

  @Override
  public final Object invoke(Object e) {
    switch (this.mode) {
      case 0:
        boolean enabled = (boolean) e;
        // With enabled false the incoming boolean is not used: the current data is copied and
        // rewrapped as a SuccessResult.
        if (!this.enabled) {
          LorsaLiaViewModel lorsaLiaViewModel = (LorsaLiaViewModel) this.target;
          MutableStateFlow flow = lorsaLiaViewModel.mutableState;
          while (true) {
            Object value = flow.getValue();
            StateWrapper state = (StateWrapper) value;
            LorsaLiaViewState lorsaLiaViewState = (LorsaLiaViewState) state.data;
            // Null data stays null, so the new wrapper holds null as well.
            LorsaLiaViewState copy = lorsaLiaViewState != null ? LorsaLiaViewState.copy(lorsaLiaViewState, null, 0, false, false, 127) : null;
            if (flow.compareAndSet(value, new SuccessResult(copy))) {
              break;
            }
          }
        } else {
          LorsaLiaViewModel lorsaLiaViewModel2 = (LorsaLiaViewModel) this.target;
          MutableStateFlow flow2 = lorsaLiaViewModel2.mutableState;
          while (true) {
            Object value3 = flow2.getValue();
            StateWrapper state3 = (StateWrapper) value3;
            LorsaLiaViewState lorsaLiaViewState3 = (LorsaLiaViewState) state3.data;
            // Here the incoming boolean goes into the copy, and the result is wrapped as a
            // LoadedState instead.
            LorsaLiaViewState copy3 = lorsaLiaViewState3 != null ? LorsaLiaViewState.copy(lorsaLiaViewState3, null, 0, enabled, false, 95) : null;
            if (flow2.compareAndSet(value3, new LoadedState(copy3))) {
              break;
            }
          }
        }
        return Unit.INSTANCE;
      case 1:
        boolean enabled2 = (boolean) e;
        if (!this.enabled) {
          MutableStateFlow flow4 = ((CharacterViewModel) this.target).mutableState;
          while (true) {
            Object value4 = flow4.getValue();
            StateWrapper state4 = (StateWrapper) value4;
            CharacterViewState characterViewState = (CharacterViewState) state4.data;
            CharacterViewState copy4 = characterViewState != null ? CharacterViewState.copy(characterViewState, null, null, 0, 0, null, false, false, 255) : null;
            if (flow4.compareAndSet(value4, new SuccessResult(copy4))) {
              break;
            }
          }
        } else {
          CharacterViewModel characterViewModel3 = (CharacterViewModel) this.target;
          MutableStateFlow flow5 = characterViewModel3.mutableState;
          while (true) {
            Object value5 = flow5.getValue();
            StateWrapper state5 = (StateWrapper) value5;
            CharacterViewState characterViewState3 = (CharacterViewState) state5.data;
            // Same pattern as mode 0 with the CharacterViewState copy: the incoming boolean goes
            // into the copy, which is wrapped as a LoadedState.
            CharacterViewState copy3 = characterViewState3 != null ? CharacterViewState.copy(characterViewState3, null, null, 0, 0, null, enabled2, false, 191) : null;
            if (flow5.compareAndSet(value5, new LoadedState(copy3))) {
              break;
            }
          }
        }
        return Unit.INSTANCE;
      default:
        byte b = (byte) e;
        boolean inAlphabet = UrlEncoding.alphabet.contains(Byte.valueOf(b));
        StringBuilder sb = (StringBuilder) this.target;
        // Bytes found in either set are appended as their own char.
        if (inAlphabet || UrlEncoding.safeSymbols.contains(Byte.valueOf(b))) {
          sb.append((char) b);
        } else if (!this.enabled || b != 32) {
          sb.append(UrlEncoding.percentEncode(b));
        } else {
          sb.append('+');
        }
        return Unit.INSTANCE;
    }
  }
}
