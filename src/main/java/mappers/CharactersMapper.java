/*
 * Maps a CharactersDTO to the domain Characters inside a suspend lambda that never suspends.
 * create stores the DTO in a fresh instance, and invoke casts its arguments and runs invokeSuspend
 * straight away. Every missing value gets a default: 0 for the count, an empty string for links
 * and fields, and an empty list for characters. So a null DTO yields Characters(0, "", "", []).
 */
package mappers;

import app.calratra.android.data.character.model.CharacterDTO;
import app.calratra.android.data.character.model.CharactersDTO;
import app.calratra.android.domain.character.model.Characters;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class CharactersMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The DTO captured by create; null is allowed and maps to defaults.
     */
    public Object input;

    public CharactersMapper(final int n, final Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation create(final Object input, final Continuation continuation) {
        // Each call gets its own instance of arity 2, so concurrent invocations never share input.
        final CharactersMapper mapper = new CharactersMapper(2, continuation);
        mapper.input = input;
        return mapper;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a CharactersDTO or null, or the cast throws
        // ClassCastException.
        return ((CharactersMapper)this.create((CharactersDTO)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, its exception is rethrown here.
        ResultKt.throwOnFailure(o);
        final CharactersDTO characters = (CharactersDTO)this.input;
        // The count falls back to 0 when either the DTO or its count is null.
        final Integer count = (characters != null) ? characters.getCount() : null;
        final int intOrZero = count != null ? count : 0;
        String s;
        if (characters != null) {
            s = characters.getNext();
        }
        else {
            s = null;
        }
        if (s == null) {
            s = "";
        }
        String s2;
        if (characters != null) {
            s2 = characters.getPrevious();
        }
        else {
            s2 = null;
        }
        // Like next, a missing previous link becomes an empty string, not null.
        if (s2 == null) {
            s2 = "";
        }
        List<CharacterDTO> characters2;
        if (characters != null) {
            characters2 = characters.getCharacters();
        }
        else {
            characters2 = null;
        }
        if (characters2 == null) {
            characters2 = CollectionsKt.<CharacterDTO>emptyList();
        }
        final Iterable<CharacterDTO> iterable = characters2;
        // The list is presized to the collection's size, or to 10 when the source is not a
        // Collection.
        final List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // For each character, a null public id, title or image becomes an empty string, so a DTO
        // with only a title maps to Character("", title, "").
        for (final CharacterDTO o2 : iterable) {
            final String s3 = ((CharacterDTO)o2).getPublicId();
            String s4;
            if (s3 == null) {
                s4 = "";
            }
            else {
                s4 = s3;
            }
            String s5;
            if ((s5 = ((CharacterDTO)o2).getTitle()) == null) {
                s5 = "";
            }
            String s6;
            if ((s6 = ((CharacterDTO)o2).getImage()) == null) {
                s6 = "";
            }
            list.add(new app.calratra.android.domain.character.model.Character(s4, s5, s6));
        }
        // The mapped list is made immutable before it is returned.
        return new Characters(intOrZero, s, s2, ExtensionsKt.toImmutableList((Iterable)list));
    }
}
