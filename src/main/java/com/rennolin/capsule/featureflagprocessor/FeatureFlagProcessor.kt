/*
 * Annotation processor that collects every class annotated with NamedFeatureFlag and generates a
 * Kotlin enum, FeatureFlags in com.module.experiments.features, with one constant per class
 * holding its flag key string. process maps each class's simple name to its key, and
 * generateEnumClass turns that map into a KotlinPoet FileSpec. The file is written to the
 * directory named by the kapt.kotlin.generated option. A round with no annotated classes generates
 * nothing.
 */
package com.rennolin.capsule.featureflagprocessor

import com.squareup.kotlinpoet.FileSpec
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.PropertySpec
import com.squareup.kotlinpoet.TypeSpec
import java.io.File
import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.RoundEnvironment
import javax.annotation.processing.SupportedOptions
import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion
import javax.lang.model.element.TypeElement

@SupportedSourceVersion(SourceVersion.RELEASE_8)
@SupportedOptions(FeatureFlagProcessor.KAPT_KOTLIN_GENERATED_OPTION_NAME)
class FeatureFlagProcessor : AbstractProcessor() {

    /**
     * This override replaces the RELEASE_8 annotation above, so the processor reports support for
     * the newest source version of the running compiler.
     */
    override fun getSupportedSourceVersion(): SourceVersion {
        return SourceVersion.latest()
    }

    override fun getSupportedAnnotationTypes(): MutableSet<String> {
        return mutableSetOf(NamedFeatureFlag::class.java.canonicalName)
    }

    override fun process(
            annotations: MutableSet<out TypeElement>?,
            roundEnv: RoundEnvironment?
    ): Boolean {
        val elements = roundEnv?.getElementsAnnotatedWith(NamedFeatureFlag::class.java)
        // Classes in different packages with the same simple name collide: toMap keeps only the
        // last key, so they share one constant.
        val enumValues = elements?.map {
            val annotationByType = it.getAnnotationsByType(NamedFeatureFlag::class.java).firstOrNull()
            if (annotationByType != null) {
                val name = it.simpleName.toString()
                name to annotationByType.featureFlagKey
            } else {
                null
            }
        }?.filterNotNull()?.toMap()
        if (!enumValues.isNullOrEmpty()) {
            generateEnumClass(enumValues)
        }
        return true  // no further processing of this annotation type
    }

    private fun generateEnumClass(flags: Map<String, String>) {
        val enum = TypeSpec.enumBuilder(className)
                .primaryConstructor(
                        FunSpec.constructorBuilder()
                                .addParameter("flagKey", String::class).build())
                .addProperty(PropertySpec.builder("flagKey", String::class)
                        .initializer("flagKey")
                        .build())
        // A class Foo with key "foo" becomes the constant Foo("foo").
        flags.keys.forEach {
            enum.addEnumConstant(it, TypeSpec.anonymousClassBuilder()
                    .addSuperclassConstructorParameter("%S", flags[it]!!)
                    .build())
        }
        val file: FileSpec = FileSpec.builder(packageName, className)
                .addType(enum.build())
                .build()
        // The !! throws if kapt does not pass the option, which fails the build.
        file.writeTo(File(processingEnv.options[KAPT_KOTLIN_GENERATED_OPTION_NAME]!!))

    }

    companion object {
        const val packageName = "com.module.experiments.features"
        const val className = "FeatureFlags"
        const val KAPT_KOTLIN_GENERATED_OPTION_NAME = "kapt.kotlin.generated"
    }
}
