// Stands in for kotlin-reflect's declaration descriptors: a declaration and its container, a
// package (the root of its declarations), classifiers and classes with their inner classes, the
// member scope that finds a classifier by name, and the lookup location a lookup names.
package unnamed

open class DeclarationDescriptor(@JvmField val name: String, private val container: DeclarationDescriptor?) {
    /** The containing declaration; null for a package. */
    fun parent(): DeclarationDescriptor? = container
}

class PackageFragmentDescriptor(name: String, container: DeclarationDescriptor?) : DeclarationDescriptor(name, container) {
    @JvmField val memberScope = MemberScope()
}

open class ClassifierDescriptor(name: String, container: DeclarationDescriptor?) : DeclarationDescriptor(name, container)

class ClassDescriptor(name: String, container: DeclarationDescriptor?) : ClassifierDescriptor(name, container) {
    private val innerClasses = MemberScope()

    fun getInnerClassesScope(): MemberScope = innerClasses
}

class MemberScope {
    private val classifiers = HashMap<String, ClassifierDescriptor>()

    fun add(classifier: ClassifierDescriptor) {
        classifiers[classifier.name] = classifier
    }

    fun getContributedClassifier(name: String, location: NoLookupLocation): ClassifierDescriptor? = classifiers[name]
}

enum class NoLookupLocation { FROM_BUILTINS }
