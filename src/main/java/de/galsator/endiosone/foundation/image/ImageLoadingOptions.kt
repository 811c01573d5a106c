/*
 * Holds image-loading settings that cannot change once built. The nested builder can start from an
 * existing options object and copy all its values, so a caller can make a variant by changing only
 * a few fields. build() then copies the builder's current values into a new instance.
 */
package de.galsator.endiosone.foundation.image

class ImageLoadingOptions private constructor(builder: Builder) {
    val transformStrategy: TransformStrategy = builder.transformStrategy
    val resizeWidth: Int? = builder.resizeWidth
    val placeHolderImage: Int? = builder.placeHolderImage
    val errorImage: Int? = builder.errorImage
    val tintColor: Int? = builder.tintColor
    val cacheStrategy: CacheStrategy? = builder.cacheStrategy

    class Builder(loadingOptions: ImageLoadingOptions? = null) {
        /**
         * Defaults to NONE, which TransformStrategy maps to the CENTER_CROP scale type.
         */
        var transformStrategy: TransformStrategy = loadingOptions?.transformStrategy ?: TransformStrategy.NONE
            private set
        var resizeWidth: Int? = loadingOptions?.resizeWidth
            private set
        var placeHolderImage: Int? = loadingOptions?.placeHolderImage
            private set
        var errorImage: Int? = loadingOptions?.errorImage
            private set
        var tintColor: Int? = loadingOptions?.tintColor
            private set
        var cacheStrategy: CacheStrategy? = loadingOptions?.cacheStrategy
            private set

        fun transformStrategy(strategy: TransformStrategy) = apply { this.transformStrategy = strategy  }
        fun resizeWidth(resizeWidth: Int) = apply { this.resizeWidth = resizeWidth  }
        /**
         * Passing null, or no argument, stores the default drawable rather than clearing the
         * placeholder; withError does the same, while withTintColor and withCacheStrategy store
         * null as given.
         */
        fun withPlaceHolder(placeHolderImage: Int? = null) = apply {  this.placeHolderImage = placeHolderImage ?: R.drawable.default_image }
        fun withError(errorImage: Int? = null) = apply {   this.errorImage = errorImage ?: R.drawable.default_image }
        fun withTintColor(color: Int? = null) = apply {  this.tintColor = color  }
        fun withCacheStrategy(diskCacheStrategy: CacheStrategy? = null) = apply {  this.cacheStrategy = diskCacheStrategy  }
        fun build(): ImageLoadingOptions =  ImageLoadingOptions(this)
    }
}
