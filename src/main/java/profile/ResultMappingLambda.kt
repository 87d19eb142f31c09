/*
 * Maps pairs of values into domain models and, for any kind other than 0 to 2, merges a default
 * request configuration into an outgoing request. Each invoke call builds a fresh instance bound
 * to the caller's continuation, stores the arguments in primary and secondary, and runs
 * invokeSuspend at once, returning its value directly. For kinds 2 and above, the instance
 * receiving invoke must have been built with the captured-value constructor, because invoke copies
 * its secondary (a PaymentStatus or DefaultRequestPlugin) into the new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile

import util.Attributes
import util.Headers
import util.Logger
import collections.EmptySet
import collections.CollectionUtils
import collections.IterableUtils
import app.calratra.android.domain.common.model.model.PageDetail
import app.calratra.android.domain.profile.model.ProfileConfig
import app.calratra.android.domain.profile.model.ProfileModel
import app.calratra.android.domain.profile.model.ProfileWithConfigModel
import app.calratra.android.domain.subscription.model.OrderPlanDetails
import app.calratra.android.domain.subscription.model.PaymentResultDetailsModel
import app.calratra.android.domain.subscription.model.PaymentResultModel
import app.calratra.android.domain.subscription.model.PaymentStatus
import app.calratra.android.domain.subscription.model.VerifyAppStorePayment
import request.DefaultRequestBuilder
import request.DefaultRequestPlugin
import request.Logger2
import client.RequestBuilder
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import pipeline.PipelineContext
import text.ComposeNodeHelper
import builders.MutableListBuffer
import common.ArrayUtils
import merge.AnimationSpecs
import values.BundleCompat
import factory.HeadersFactory
import app.ui.layout.ParametersAdapter
import url.DefaultRequestConfig
import url.EmptyCollections
import url.HeadersBuilder
import url.RequestConfig
import url.RequestBuilder as ConfigRequestBuilder

/**
 * Suspend lambda shared by several flows; [kind] selects which mapping runs.
 */
class ResultMappingLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

  /**
   * Stores the captured value in secondary, where invoke reads it back for kinds 2 and above and
   * passes it on to each new instance. The arity is fixed at 3.
   */
  constructor(
    captured: Any?,
    completion: Continuation<Any?>?,
    kind: Int
  ) : super(3, completion) {
    this.kind = kind
    secondary = captured
  }

  /**
   * Leaves secondary null. invoke uses this constructor for kinds 0 and 1, which fill both fields
   * from the call arguments.
   */
  constructor(arity: Int, kind: Int, completion: Continuation<Any?>?) : super(arity, completion) {
    this.kind = kind
  }

  /**
   * Kind 0 joins profile and config, 1 builds payment details, and 2 builds the payment result;
   * any other value runs the default request merge.
   */
  val kind: Int

  /**
   * The first input of the mapping: the profile, page detail, payment details or pipeline context.
   * invoke sets it before invokeSuspend reads it.
   */
  var primary: Any? = null
  /**
   * The second input: the config or plan details for kinds 0 and 1, or the captured status or
   * plugin for kinds 2 and above.
   */
  var secondary: Any? = null
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (kind) {
      0 -> {
        val model = p1 as ProfileModel
        val config = p2 as ProfileConfig
        val completion = p3 as Continuation<Any?>
        val lambda = ResultMappingLambda(3, kind, completion)
        lambda.primary = model
        lambda.secondary = config
        // invokeSuspend never reads its result argument, so Unit only fills the parameter; the
        // mapped value goes straight back to the caller.
        lambda.invokeSuspend(Result.success(Unit))
      }

      1 -> {
        val detail = p1 as PageDetail?
        val details = p2 as OrderPlanDetails
        val completion = p3 as Continuation<Any?>
        val lambda = ResultMappingLambda(3, kind, completion)
        lambda.primary = detail
        lambda.secondary = details
        lambda.invokeSuspend(Result.success(Unit))

      }

      2 -> {
        val payment = p1 as VerifyAppStorePayment
        val model = p2 as PaymentResultDetailsModel?
        val completion = p3 as Continuation<Any?>
        // This instance must have been built with a PaymentStatus, which carries over into the new
        // instance.
        val lambda = ResultMappingLambda(secondary as PaymentStatus, completion, kind)
        lambda.primary = model
        lambda.invokeSuspend(Result.success(Unit))
      }

      else -> {
        val pipelineContext = p1 as PipelineContext
        val completion = p3 as Continuation<Any?>
        // This instance must have been built with a DefaultRequestPlugin, which carries over into
        // the new instance.
        val lambda = ResultMappingLambda(secondary as DefaultRequestPlugin, completion, kind)
        lambda.primary = pipelineContext
        lambda.invokeSuspend(Result.success(Unit))
        Unit
      }
    }
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    return when (kind) {
      0 -> {
        val model = primary as ProfileModel
        val config = secondary as ProfileConfig
        // Only maxAge and minAge are taken from the config.
        ProfileWithConfigModel(model, config.maxAge, config.minAge)
      }

      1 -> {
        val detail = primary as PageDetail?
        val details = secondary as OrderPlanDetails
        // A null detail yields an empty image and description, while duration and request total
        // always come from the plan.
        PaymentResultDetailsModel(
          duration = details.plan.duration,
          totalRequest = details.plan.requestsTotal,
          image = detail?.image.orEmpty(),
          description = detail?.desc.orEmpty()
        )
      }

      2 -> {
        // A null details model still produces a result, with every field falling back to its
        // orEmpty value; the status is always the captured one.
        val resultDetails = primary as PaymentResultDetailsModel?
        val totalRequest = resultDetails?.totalRequest.orEmpty()
        val duration = resultDetails?.duration.orEmpty()
        val image = resultDetails?.image.orEmpty()
        val description = resultDetails?.description.orEmpty()
        PaymentResultModel(duration, totalRequest, image, description, secondary as PaymentStatus)
      }

      else -> {
        // Merges the plugin's defaults into the request in this order: headers, then URL, then
        // attributes, then writing the merged headers back. Request values win at each step,
        // except a Cookie header that the block changed.
        var pipelineContext = primary as PipelineContext
        // Read before any change, so the trace log can show the URL as it was.
        val originalUrl = (pipelineContext.context as RequestBuilder).url.toString()
        var defaultRequest = DefaultRequestBuilder()
        val request = pipelineContext.context as RequestBuilder
        val requestHeaders: HeadersBuilder = request.headers
        val defaultHeaders: HeadersBuilder = defaultRequest.headers
        // defaultHeaders starts as a copy of the request's headers, and initialHeaders snapshots
        // that copy before the plugin block can alter it.
        BundleCompat.appendAll(defaultHeaders, requestHeaders)
        val initialHeaders: Headers = defaultHeaders.build()
        (secondary as DefaultRequestPlugin).block.invoke(defaultRequest)
        // Walks the request's original headers. A key the block removed gets the request's values
        // back, and a key the block left unchanged is skipped.
        for (entry in initialHeaders.entries()) {
          run {
            val key = entry.key as String
            val value = entry.value as List<String>
            val existing = defaultHeaders.getAll(key)
            if (existing == null) {
              defaultHeaders.appendAll(key, value)
            } else if (existing != value) {
              val emptyValues = EmptyCollections.emptyList
              // Cookie values are left as they are
              if (key == "Cookie") {
              } else {
                // Request values go first, followed by the block's values not already among them.
                // For example, request X=[a] with the block leaving X=[b, a] gives X=[a, b].
                val valuesMap = defaultHeaders.values as MutableMap<String, List<String>>
                valuesMap.remove(key)
                defaultHeaders.appendAll(key, value)
                var current = valuesMap.get(key)
                var excluded: Set<String> = if (current != null) CollectionUtils.toSet(current) else EmptySet.value
                var remaining = ArrayList<Any?>()
                for (item in existing) {
                  if (!excluded.contains((item as String))) {
                    remaining.add(item)
                  }
                }
                defaultHeaders.appendAll(key, remaining)
              }
            }
          }
        }
        var defaultUrl: DefaultRequestConfig = defaultRequest.url.build()
        var pluginKey = DefaultRequestPlugin.key
        val requestUrl: ConfigRequestBuilder = request.url
        val currentConfig: RequestConfig? = requestUrl.config
        val config: RequestConfig = defaultUrl.config
        // The request keeps its own config if it has one; otherwise it takes the default's.
        if (currentConfig == null) {
          requestUrl.config = config
        }
        // The default URL is used as a base only when the request's url string is empty; otherwise
        // only the config step above touches the URL.
        if (requestUrl.url.length <= 0) {
          val urlBuilder = ConfigRequestBuilder()
          urlBuilder.config = config
          urlBuilder.url = defaultUrl.url
          val urlPort = defaultUrl.port
          // A port of 0 counts as unset, so the base config's default port is used instead.
          urlBuilder.updatePort((if (urlPort != 0) urlPort else defaultUrl.baseConfig.defaultPort))
          val path = defaultUrl.pathValue
          ArrayUtils.setPath(urlBuilder, path.value as String)
          val user = defaultUrl.userValue
          urlBuilder.user = user.value as String
          val password = defaultUrl.passwordValue
          urlBuilder.password = password.value as String
          val newParameters = HeadersFactory.newBuilder()
          val query = defaultUrl.queryValue
          newParameters.appendAllValues(IterableUtils.parseQuery((query.value as String)))
          urlBuilder.parameters = newParameters
          urlBuilder.parametersView = ParametersAdapter(newParameters)
          val body = defaultUrl.bodyValue
          urlBuilder.body = (body.value as String)

          urlBuilder.trailingQuery = defaultUrl.trailingQuery

          // From here on, request values override the defaults copied above.
          urlBuilder.config = requestUrl.config
          val requestPort = requestUrl.port
          if (requestPort != 0) {
            urlBuilder.updatePort(requestPort)
          }
          var segments = urlBuilder.segments
          val requestSegments = requestUrl.segments
          // If the request has no segments, the default's segments are kept.
          if (!requestSegments.isEmpty()) {
            // For example, default [api, v1, ""] with request [users] gives capacity 1+3-1=3 and
            // the result [api, v1, users]. An empty default list, or an empty first request
            // segment, makes the request's segments replace the default's outright.
            if (!segments.isEmpty() && (CollectionUtils.first(requestSegments) as CharSequence).length != 0) {
              // All default segments but the last, then the request's segments
              val size = segments.size
              val capacity = requestSegments.size + size - 1
              val combined = MutableListBuffer(capacity)
              var lastIndex = segments.size - 1
              var index = 0
              while (index < lastIndex) {
                combined.add(segments[index])
                index = index + 1
              }
              combined.addAll(requestSegments)
              segments = ArrayUtils.build(combined)
            } else {
              segments = requestSegments
            }
          }
          urlBuilder.segments = segments
          // A non-empty request body replaces the default's.
          if (requestUrl.body.length > 0) {
            urlBuilder.body = requestUrl.body
          }
          // The default parameters are set aside, the request's parameters become the builder's,
          // and each default key is added back only if the request lacks it. For example, default
          // a=1&b=2 with request b=3 gives b=3&a=1.
          val oldParameters = HeadersFactory.newBuilder()
          BundleCompat.appendAll(oldParameters, urlBuilder.parameters)
          val requestParameters = requestUrl.parameters
          urlBuilder.parameters = requestParameters
          urlBuilder.parametersView = ParametersAdapter(requestParameters)
          for (entry in oldParameters.entries()) {
            val key = entry.key as String
            val value = entry.value as List<String>
            val target = urlBuilder.parameters
            val existingValues = target.values as Map<*, *>
            if (!existingValues.containsKey(key)) {
              urlBuilder.parameters.appendAll(key, value)
            }
          }
          AnimationSpecs.takeFrom(requestUrl, urlBuilder)

        }
        var defaultAttributes: Attributes = defaultRequest.attributes
        // Default attributes fill in only the keys the request lacks, so the request's own values
        // are never overwritten.
        for (attributeKey in CollectionUtils.toList(defaultAttributes.toMap().keys) as List<Logger>) {
          if (!request.attributes.contains(attributeKey)) {
            request.attributes.put(attributeKey, defaultAttributes.get(attributeKey))
          }
        }
        // Clearing first makes the merged set, the request's headers plus the defaults, the
        // request's only headers.
        request.headers.clear()
        request.headers.appendAllValues(defaultHeaders.build())
        val prefix = "Applied DefaultRequest to "
        // Logs the URL from before the merge next to the resulting one, at trace level.
        Logger2.logger.trace(ComposeNodeHelper.concat(prefix, originalUrl, ". New url: ").append(request.url).toString())

        Unit
      }
    }
  }
}
