/*
 * Suspend lambda that maps a nullable ProfileConfigDTO to a ProfileConfig domain model in one
 * pass, with no suspension point. create makes a fresh copy bound to the same owner and stores the
 * DTO, invoke runs it at once, and invokeSuspend does the mapping. Every missing list, string or
 * DTO is replaced by an empty value, so a null DTO still yields a config with empty avatars,
 * genders, questions and pages.
 */
package profile;

import kotlin.Unit;

import collections.CollectionsKt;
import collections.EmptyCollections;

import app.bridge.TaggedAdapter;

import app.calratra.android.data.profile.remote.model.PageDetailDTO;
import app.calratra.android.data.profile.remote.model.PlansQuestionsDTO;
import app.calratra.android.data.profile.remote.model.ProfileAgeConfigDTO;
import app.calratra.android.data.profile.remote.model.ProfileConfigDTO;
import app.calratra.android.data.profile.remote.model.ProfileGenderConfigDTO;
import app.calratra.android.domain.common.model.model.PageDetail;
import app.calratra.android.domain.common.model.model.PlansQuestions;
import app.calratra.android.domain.profile.model.ProfileConfig;
import app.calratra.android.domain.profile.model.ProfileGenderConfig;

import app.clock.Gender;
import clock.PageType;
import app.clock.TimeSource;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lists.CollectionUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import defaults.BooleanUtils;

import anim.AnimationSpecs;

import items.ItemList;

import colors.ErrorColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProfileConfigMapper extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Input DTO, set by create before invokeSuspend reads it.
     */
    public Object configDto;
    public final TaggedAdapter owner;

    @Override
    public final Continuation create(Object configDto, Continuation completion) {
        // Each call gets its own instance, so the DTO stored here never overwrites another run's
        // input.
        ProfileConfigMapper mapper = new ProfileConfigMapper(this.owner, completion);
        mapper.configDto = configDto;
        return mapper;
    }

    @Override
    public final Object invoke(Object configDto, Object completion) {
        ProfileConfigMapper mapper
            = (ProfileConfigMapper) create((ProfileConfigDTO) configDto, (Continuation) completion);
        // The mapping runs synchronously here; the return value is the ProfileConfig itself.
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here before any mapping happens.
        ResultKt.throwOnFailure(result);
        ProfileConfigDTO dto = (ProfileConfigDTO) this.configDto;

        List<String> avatars = dto != null ? dto.getAvatars() : null;
        if (avatars == null) {
            avatars = EmptyCollections.EMPTY;
        }
        ItemList avatarList = CollectionUtils.toItemList(avatars);

        JsonObject gendersJson = dto != null ? dto.getGenders() : null;
        ItemList genderList;
        if (gendersJson == null) {
            genderList = ErrorColor.EMPTY;
        } else {
            // Genders arrive as a JSON object whose values are each parsed into
            // ProfileGenderConfigDTO; the keys themselves are not kept, only used to look up
            // values in iteration order.
            Map mapView = gendersJson.asMap();
            Gson gson = new Gson();

            Iterable keys = mapView.keySet();
            int keysSize = CollectionsKt.collectionSizeOrDefault(keys, 10);
            ArrayList genders = new ArrayList(keysSize);
            for (String key : (Iterable<String>) keys) {
                JsonElement element = (JsonElement) mapView.get(key);
                // When parsing yields null, the entry is still added, with empty title and image
                // and toGender(null).
                ProfileGenderConfigDTO genderDto
                    = gson.fromJson(element, ProfileGenderConfigDTO.class);

                String title = genderDto != null ? genderDto.getTitle() : null;
                if (title == null) {
                    title = "";
                }
                String image = genderDto != null ? genderDto.getAvatar() : null;
                if (image == null) {
                    image = "";
                }

                Gender gender = AnimationSpecs.toGender(genderDto != null ? genderDto.getGender() : null);
                // Constructor order is title, gender, then image.
                genders.add(new ProfileGenderConfig(title, gender, image));
            }
            genderList = CollectionUtils.toItemList(genders);
        }

        // The age object is read twice, once per bound; a missing object or bound reaches orZero
        // as null for each bound independently.
        ProfileAgeConfigDTO minAgeConfig = dto != null ? dto.getAge() : null;
        Integer minValue = minAgeConfig != null ? minAgeConfig.getMin() : null;
        int minAge = BooleanUtils.orZero(minValue);

        ProfileAgeConfigDTO maxAgeConfig = dto != null ? dto.getAge() : null;
        Integer maxValue = maxAgeConfig != null ? maxAgeConfig.getMax() : null;
        int maxAge = BooleanUtils.orZero(maxValue);

        Iterable faqDtos = dto != null ? dto.getPlansQuestionsDTO() : null;
        // getClass() here only throws NullPointerException if owner is null; its result is
        // discarded.
        this.owner.getClass();
        List plansQuestions;
        // A null question list stays null until replaced by EMPTY below, so the FAQ list is empty
        // rather than absent.
        if (faqDtos != null) {
            int count = CollectionsKt.collectionSizeOrDefault(faqDtos, 10);
            ArrayList builder = new ArrayList(count);
            for (Object element : faqDtos) {
                PlansQuestionsDTO faqDto = (PlansQuestionsDTO) element;
                // Each element is cast to PlansQuestionsDTO; a null question or answer becomes an
                // empty string.
                String question = faqDto.getQuestion();
                if (question == null) {
                    question = "";
                }
                String answer = faqDto.getAnswer();
                if (answer == null) {
                    answer = "";
                }
                builder.add(new PlansQuestions(question, answer));
            }
            plansQuestions = builder;
        } else {
            plansQuestions = null;
        }

        if (plansQuestions == null) {
            plansQuestions = EmptyCollections.EMPTY;
        }
        ItemList faqList = CollectionUtils.toItemList(plansQuestions);

        Iterable pages = dto != null ? dto.getPages() : null;
        List pageDetails;
        if (pages != null) {
            int venueCount = CollectionsKt.collectionSizeOrDefault(pages, 10);
            ArrayList builder = new ArrayList(venueCount);
            for (Object element : pages) {
                PageDetailDTO pageDto = (PageDetailDTO) element;
                // DEFAULT_CLOCK is only null-checked through getClass() below.
                TimeSource clock = PageType.DEFAULT_CLOCK;

                // A missing type becomes the empty string and is matched like any other.
                String typeId = pageDto.getType();
                if (typeId == null) {
                    typeId = "";
                }
                clock.getClass();
                // Type lookup: the first PageType in VALUES whose key equals the type string wins;
                // with no match it stays UNKNOWN. For example, a page with type "promo" and no
                // VALUES entry keyed "promo" maps to UNKNOWN.
                PageType pageType = PageType.UNKNOWN;
                for (Object candidate : PageType.VALUES) {
                    if (((PageType) candidate).key.equals(typeId)) {
                        pageType = (PageType) candidate;
                        break;
                    }
                }

                String imageUrl = pageDto.getImage();
                if (imageUrl == null) {
                    imageUrl = "";
                }
                String description = pageDto.getDesc();
                if (description == null) {
                    description = "";
                }
                String successLabel = pageDto.getBtnSuccessText();
                if (successLabel == null) {
                    successLabel = "";
                }
                String cancelLabel = pageDto.getBtnCancelText();
                if (cancelLabel == null) {
                    cancelLabel = "";
                }
                // Each page keeps its position from the DTO list; null image, description or
                // button labels become empty strings.
                PageDetail detail = new PageDetail(pageType, imageUrl, description, successLabel, cancelLabel);
                builder.add(detail);
            }
            pageDetails = builder;
        } else {
            pageDetails = null;
        }

        if (pageDetails == null) {
            pageDetails = EmptyCollections.EMPTY;
        }
        ItemList pageList = CollectionUtils.toItemList(pageDetails);

        // Fields go in as avatars, genders, min age, max age, questions, pages.
        return new ProfileConfig(
            avatarList,
            genderList,
            minAge,
            maxAge,
            faqList,
            pageList
        );
    }

    /**
     * Arity 2 matches Function2: the DTO and the completion continuation.
     */
    public ProfileConfigMapper(TaggedAdapter owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }
}
