/*
 * Packs many small callbacks into one function object that dispatches on caseId. The cases cover
 * navigation options, popUpTo blocks, transition choices, back stack entry naming and client hook
 * registration. Each case casts its argument to the type it expects, so passing the wrong argument
 * for a caseId throws ClassCastException. Cases 7 to 9 create new instances with ids 10 to 12 as
 * their popUpTo blocks.
 */
package app.network.pipeline

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import app.calratra.android.feature.pdp.route.PDP
import backstack.BackStackEntry
import backstack.NavGraphRoutes
import io.ktor.client.HttpClient
import configuration.RequestConfig
import entries.EntryNames
import app.calratra.components.ImageColorFilter
import image.AsyncImagePainterState
import javax.net.ssl.HttpsURLConnection
import navigation.NavOptionsBuilder
import navigation.NavOptionsBuilder2
import pipeline.PipelineDefaults
import pipeline.PipelineInterceptorLambda
import plugins.PipelineBuilder
import request.PluginKeys
import response.ResponseKeys
import routes.ContentRouteObject
import utils.ArrayUtils

class NavOptionsAction(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * The result depends on the case: case 1 returns the cast argument, and others return Unit, a
     * transition, a Boolean or a name. Any id above 28, and any negative id, falls to else.
     */
    override fun invoke(p1: Any?): Any? = when (this.caseId) {
        0 -> {
            ArrayUtils.configure(p1 as PipelineBuilder)
            Unit
        }
        1-> p1 as AsyncImagePainterState
        2-> {
            p1 as NavOptionsBuilder
            p1.popUpToId = 0
            p1.inclusive = false
            // A fresh NavOptionsBuilder2 is used only as a source. Its inclusive is set to true
            // and copied, which overrides the false set just above, so id 0 is popped inclusively;
            // saveState takes the builder's default.
            val popUpTo = NavOptionsBuilder2()
            popUpTo.inclusive = true
            p1.inclusive = popUpTo.inclusive
            p1.saveState = popUpTo.saveState
            p1.launchSingleTop = true
        }
        3 ->{ p1 as Placeable.PlacementScope
            Unit
        }
        4 ->{
            val client = (p1 as HttpClient)
            PipelineDefaults.logger
            val pipelineLambda = RequestPipelineLambda(3, 5, null)
            client.attributes.put(PluginKeys.ATTRIBUTES_KEY,pipelineLambda)
            // Both puts below use CONTENT_KEY, the interceptor first and the (3, 6) lambda second,
            // so their order decides what that key holds afterwards.
            val interceptor = PipelineInterceptorLambda(client, null)
            client.hooks.put(ResponseKeys.CONTENT_KEY, interceptor)
            val last = RequestPipelineLambda(3, 6, null)
            client.hooks.put(ResponseKeys.CONTENT_KEY, last)
            Unit
        }
        5->{}

        6 ->{
            p1 as RequestConfig
            Unit
        }

        7->{
            p1 as NavOptionsBuilder
            // Cases 7 and 8 pop up to ContentRouteObject non-inclusively through ids 10 and 11.
            // Case 9 pops up to a new PDP route inclusively through id 12 and leaves
            // launchSingleTop unset.
            p1.popUpTo(ContentRouteObject, NavOptionsAction(10))
            p1.launchSingleTop = true
        }
        8->{
            p1 as NavOptionsBuilder
            p1.popUpTo(ContentRouteObject, NavOptionsAction(11))
            p1.launchSingleTop = true
        }
        9->{
            p1 as NavOptionsBuilder
            p1.popUpTo(PDP(), NavOptionsAction(12))
            Unit
        }
        10 ->{
            (p1 as NavOptionsBuilder2).inclusive = false
        }
        11-> {
            (p1 as NavOptionsBuilder2).inclusive = false
        }
        12-> {
            (p1 as NavOptionsBuilder2).inclusive = true
        }
        13 -> {
            // Cases 13 to 20 alternate: odd ids return EnterTransition.None and even ids return
            // ExitTransition.None.
            p1 as AnimatedContentTransitionScope<*>
            EnterTransition.None
        }
        14 ->{
            p1 as AnimatedContentTransitionScope<*>
            ExitTransition.None
        }
        15 ->{
            p1 as AnimatedContentTransitionScope<*>
            EnterTransition.None
        }
        16->{
            p1 as AnimatedContentTransitionScope<*>
            ExitTransition.None
        }
        17 ->{
            p1 as AnimatedContentTransitionScope<*>
            EnterTransition.None
        }
        18-> {
            p1 as AnimatedContentTransitionScope<*>
            ExitTransition.None
        }
        19-> {
            p1 as AnimatedContentTransitionScope<*>
            EnterTransition.None
        }
        20 ->{
            p1 as AnimatedContentTransitionScope<*>
            ExitTransition.None
        }
        21-> {
            val entry = p1 as BackStackEntry
            // Case 21 returns the name that EntryNames gives for the entry's route.
            NavGraphRoutes.ROUTES
            EntryNames.nameFor(entry.route)
        }
        22 -> {
            // Case 22 accepts every back stack entry.
            p1 as BackStackEntry
            true
        }
        23 -> {
            // Cases 23 to 28 and else only check the argument's type and return Unit.
            p1 as ImageColorFilter
            Unit
        }
        24-> {
            p1 as ImageColorFilter
            Unit
        }
        25-> {
            p1 as ImageColorFilter
            Unit
        }
        26-> {
            p1 as ImageColorFilter
            Unit
        }
        27-> {
            p1 as TextLayoutResult
            Unit
        }
        28-> {
            p1 as ImageColorFilter
            Unit
        }
        else-> {
            p1 as HttpsURLConnection
            Unit
        }
    }
}
