// Stand-in for the preferencesKey<T>(name) of DataStore's early releases (androidx.datastore.preferences.core), built
// on DataStore 1.0.0's typed key functions.
package androidx.datastore.preferences.core

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> preferencesKey(name: String): Preferences.Key<T> =
    when (T::class) {
        String::class -> stringPreferencesKey(name)
        Int::class -> intPreferencesKey(name)
        Long::class -> longPreferencesKey(name)
        Boolean::class -> booleanPreferencesKey(name)
        Float::class -> floatPreferencesKey(name)
        Double::class -> doublePreferencesKey(name)
        else -> throw IllegalArgumentException("Type not supported: ${T::class.java}")
    } as Preferences.Key<T>
