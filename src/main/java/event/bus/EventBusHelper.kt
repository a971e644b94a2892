package event.bus

import java.lang.reflect.Method
import li.c_2
import li.e_2
import li.k_2
import li.m_2
import li.n_2
import mi.b_2
import org.greenrobot.eventbus.android.AndroidComponentsImpl

fun post(obj: EventMessage) {
    c_2.b().f(obj)
}

fun register(obj: Any) {
    // Registration is skipped when this check is true, the same check unregister requires before
    // removing.
    if (!c_2.b().e(obj)) {
        val eventBus: c_2 = c_2.b()
        if (b_2.a()) {
            try {
                // Touching the class fails when the Android components library is missing
                AndroidComponentsImpl.d
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.")
            }
        }
        val cls: Class<*> = obj.javaClass
        // Results are cached per class in n_2.a, so the reflective scan runs only once per class.
        var subscriberMethods = n_2.a[cls] as List<m_2>?
        if (subscriberMethods == null) {
            var findState = n_2.b()
            findState.e = cls
            findState.f = false
            while (findState.e != null) {
                val declaredMethods: Array<Method> = try {
                    findState.e!!.declaredMethods
                } catch (th: Throwable) {
                    // If declared methods can't be read, fall back to public methods; f marks that
                    // the superclass walk must stop.
                    val methods = try {
                        findState.e!!.methods
                    } catch (e2: LinkageError) {
                        throw e_2(
                            "Could not inspect methods of " + findState.e!!
                                .getName() + ". Please make this class visible to EventBus annotation processor to avoid reflection.",
                            e2
                        )
                    }

                    findState.f = true
                    methods
                }

                var i = 0
                var length = declaredMethods.size
                while (true) {
                    if (i >= length) {
                        break
                    }

                    var method = declaredMethods[i]
                    var modifiers = method.modifiers
                    // Only public methods (bit 1) with none of the bits in mask 5192 qualify.
                    if ((modifiers and 1) != 0 && (modifiers and 5192) == 0) {
                        var parameterTypes = method.parameterTypes
                        // A subscriber method takes exactly one parameter, the event type.
                        if (parameterTypes.size == 1) {
                            var annotation = method.getAnnotation(k_2::class.java)
                            if (annotation != null) {
                                var cls2 = parameterTypes[0]
                                // The first method per event type is stored directly; on a second
                                // one the stored method is re-checked and replaced by findState,
                                // so later ones skip that re-check.
                                var method2 = findState.b.put(cls2, method)
                                var z = if (method2 == null) {
                                    true
                                } else {
                                    if (method2 is Method) {
                                        if (!findState.a(cls2, method2 as Method)) {
                                            throw IllegalStateException()
                                        }
                                        findState.b.put(cls2, findState)
                                    }

                                    findState.a(cls2, method)
                                }

                                if (z) {
                                    var threadMode = annotation.threadMode
                                    findState.a.add(
                                        m_2(method,
                                            cls2,
                                            threadMode,
                                            annotation.priority,
                                            annotation.sticky
                                        )
                                    )
                                }
                            }
                        }
                    }

                    i++
                }

                // getMethods already includes inherited public methods, so scanning superclasses
                // would only find them again.
                if (findState.f) {
                    findState.e = null
                } else {
                    findState.e = findState.e!!.superclass
                    var name = findState.e!!.name
                    // Platform and library superclasses are never scanned, which also ends the
                    // walk before reaching Object.
                    if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith(
                            "android."
                        ) || name.startsWith("androidx.")
                    ) {
                        findState.e = null
                    }
                }
            }

            subscriberMethods = n_2.a(findState)
            // A class with no annotated methods throws instead of registering nothing; empty
            // results are never cached.
            if (subscriberMethods!!.isEmpty()) {
                throw e_2("Subscriber " + cls + " and its super classes have no public methods with the @Subscribe annotation")
            } else {
                n_2.a.put(cls, subscriberMethods)
            }
        }

        // Holding the bus monitor means all of one subscriber's methods are added as a group.
        synchronized(eventBus) {
            val it: Iterator<m_2> = subscriberMethods!!.iterator()
            while (it.hasNext()) {
                var subscriberMethod = it.next()
                eventBus.j(obj, subscriberMethod)
            }
        }
    }
}

fun unregister(obj: Any) {
    if (c_2.b().e(obj)) {
        c_2.b().k(obj)
    }
}
