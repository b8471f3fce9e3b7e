package app.view.walk

import android.view.View
import android.view.ViewGroup

/**
 * 이 View와 모든 하위 View를 포함한 [Sequence]를 생성.
 * 자기 자신으로 시작하며, ViewGroup이면 재귀적으로 descendants 순회한다.
 *
 * Produces a [Sequence] that yields **this** View and all of its nested descendants.
 * For non-ViewGroup Views, yields only this View. For ViewGroups, recurses into [descendants].
 */
fun View.allViews(): Sequence<View> = sequence {
    // The receiver always comes first, so a non-ViewGroup yields exactly one element.
    yield(this@allViews)
    if (this@allViews is ViewGroup) yieldAll(this@allViews.descendants())
}
