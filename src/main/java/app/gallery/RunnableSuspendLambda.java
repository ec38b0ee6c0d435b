/*
 * Two-argument suspend lambda that, when resumed, rethrows a failed result and otherwise runs the
 * stored Function0 once. create builds a fresh instance bound to the given completion with the
 * same action, and invoke runs create then invokeSuspend directly, returning Unit.
 */
package app.gallery;

import bh.SuspendLambda;

import app.function.Function0;
import app.function.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class RunnableSuspendLambda extends SuspendLambda implements Function2
{
   public final int kind;
   public final Function0 action;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Both branches build the same lambda; only kind differs, and any kind other than 0 becomes
      // 1.
      switch (kind) {
         case 0:
            return new RunnableSuspendLambda(action, completion, 0);
         default:
            return new RunnableSuspendLambda(action, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope) p1;
      Continuation completion = (Continuation) p2;
      ((RunnableSuspendLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result throws here, before the action runs.
      ResultKt.throwOnFailure(result);
      action.invoke();
      return Unit.INSTANCE;
   }

   public RunnableSuspendLambda(Function0 action, Continuation completion, int kind) {
      // Arity 2 matches the scope and continuation that invoke receives.
      super(2, completion);
      this.kind = kind;
      this.action = action;
   }
}
