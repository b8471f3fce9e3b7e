package app.view.walk

import android.view.View
import android.view.ViewGroup

/**
 * ViewGroup 내부의 모든 하위 View를 깊이 우선 순회로 순환하는 Sequence.
 * 자기 자신은 제외되며, 중첩 ViewGroup의 자식도 포함된다.
 *
 * Produces a depth-first [Sequence] of all nested descendant Views.
 * The root ViewGroup itself is **excluded**. Recurses into nested groups.
 */
fun ViewGroup.descendants(): Sequence<View> = sequence {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        yield(child)
        // Recursing before the next sibling gives pre-order, so a group's whole subtree comes
        // before its later siblings.
        if (child is ViewGroup) yieldAll(child.descendants())
    }
}
