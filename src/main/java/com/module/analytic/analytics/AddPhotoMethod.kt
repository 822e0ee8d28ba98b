/*
 * Gives each photo source the text sent as the file_type analytics property.
 */
package com.module.analytic.analytics

enum class AddPhotoMethod(val analyticsKey: String) {
  UPLOAD("Upload"),
  PHOTO("Take a Photo"),
}
