package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base class for channel flow operators that wrap an upstream [flow];
 * subclasses implement [flowCollect].
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /*
     * Changes collecting context upstream to the specified newContext, while collecting in the original context
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // The fast paths apply only when no buffer was requested. Any other capacity needs the
        // channel that super.collect builds.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + context // compute resulting collect context of this flow
            // Fast path: the context does not change, collect directly
            if (newContext == coroutineContext) return flowCollect(collector)
            // Fast path: only the interceptor-independent part of the context changes, collect without dispatch
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // The collector is wrapped so that emissions run back in the original collecting
                // context.
                return withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext), block = { flowCollect(it) })
            }

        }
        return super.collect(collector)
    }

    /**
     * On the channel path, the upstream is collected inside the producer, and each value is sent
     * into its channel.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override fun toString(): String = "$flow -> ${super.toString()}"
}
