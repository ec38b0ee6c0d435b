/*
 * Walks an array of step kinds in order, calling the driver's enable step for ordinal 1 and
 * disable step for ordinal 2, skipping ordinal 0, and suspending whenever those calls suspend.
 * Before each call the loop's locals are saved into fields and state is set to 1 or 2, so a resume
 * restores them and continues with the next index. Once every step has run it returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class StepsCoroutine(
    val steps: Array<StepKind>,
    val driver: DriverSession,
    val transaction: Transaction,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    var currentSteps = steps
    var currentDriver = driver
    var currentTransaction = transaction
    /**
     * Holds the counter value to use after the saved step, so resuming keeps the increment for the
     * step that suspended.
     */
    var successCount = 0
    var stepIndex = 0
    var stepCount = 0
    var state = 0

    /**
     * The lambda's first argument is ignored; the new instance reuses the constructor's steps,
     * driver and transaction.
     */
    override fun create(value: Any?, completion: Continuation<*>): StepsCoroutine {
        return StepsCoroutine(steps, driver, transaction, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as StepsCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val localSteps: Array<StepKind>
        val localDriver: DriverSession
        val localTransaction: Transaction
        var successCounter: Int
        val numberOfSteps: Int

        var i = if (state != 0) {
            // Only states 1 and 2 are valid resume points; anything else means resume came before
            // invoke.
            if (state != 1 && state != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            numberOfSteps = stepCount
            val currentIndex = stepIndex
            successCounter = successCount
            localTransaction = currentTransaction
            localDriver = currentDriver
            localSteps = currentSteps
            result.getOrThrow()
            // Continues after the step that suspended, whose result is only checked for failure.
            currentIndex + 1
        } else {
            result.getOrThrow()
            localSteps = steps
            numberOfSteps = localSteps.size
            localDriver = driver
            localTransaction = transaction
            successCounter = 0
            0
        }

        while (i < numberOfSteps) {
            val step = localSteps[i]
            // The counter grows for every step, including a skipped ordinal 0, so the value passed
            // to the driver equals the step index; e.g. steps with ordinals [0, 1, 2] pass 1 to
            // enableStep and 2 to disableStep.
            val nextCounter = successCounter + 1
            when (step.ordinal) {
                0 -> {
                }
                1 -> {
                    currentSteps = localSteps
                    currentDriver = localDriver
                    currentTransaction = localTransaction
                    successCount = nextCounter
                    stepIndex = i
                    stepCount = numberOfSteps
                    state = 1
                    if (DriverSession.enableStep(localDriver, localTransaction, successCounter, this) === COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED
                }
                2 -> {
                    currentSteps = localSteps
                    currentDriver = localDriver
                    currentTransaction = localTransaction
                    successCount = nextCounter
                    stepIndex = i
                    stepCount = numberOfSteps
                    state = 2
                    if (DriverSession.disableStep(localDriver, localTransaction, successCounter, this) === COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED
                }
                else -> throw NoWhenBranchMatchedException()
            }
            successCounter = nextCounter
            i++
        }
        return Unit
    }
}
