package com.mapbox.maps.extension.compose.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.maps.GeoJSONSourceData

/**
 * Possible data values for [GeoJSONSource] composable.
 */
data class GeoJSONData internal constructor(internal val data: GeoJSONSourceData) {
  /**
   * Provide a [GeoJSONSource] data String directly to the [GeoJSONSource].
   */
  constructor(value: String): this(GeoJSONSourceData.valueOf(value))

  /**
   * Provide a [GeoJSONSource] data Feature directly to the [GeoJSONSource].
   */
  constructor(value: Feature): this(GeoJSONSourceData.valueOf(value))

  /**
   * Provide a [GeoJSONSource] data List<Feature> directly to the [GeoJSONSource].
   */
  constructor(value: List<Feature>): this(GeoJSONSourceData.valueOf(value))

  /**
   * Provide a [GeoJSONSource] data Geometry directly to the [GeoJSONSource].
   */
  constructor(value: Geometry): this(GeoJSONSourceData.valueOf(value))

  /**
   * Satisfies hashCode contract for data class.
   * @return a hash code built from the data type and the wrapped value
   */
  override fun hashCode(): Int {
    var result = 33
    // Mixing in the type keeps equal values of different kinds apart; payload hashes are then
    // added per type, so two equal instances always hash the same.
    result += data.getTypeInfo().hashCode()
    return result + when (data.getTypeInfo()) {
      GeoJSONSourceData.Type.STRING -> data.getString().hashCode()
      GeoJSONSourceData.Type.FEATURE -> data.getFeature().hashCode()
      GeoJSONSourceData.Type.LIST -> data.getList().hashCode()
      GeoJSONSourceData.Type.GEOMETRY -> data.getGeometry().hashCode()
      else -> 0
    }
  }

  /**
   * Satisfies equals contract for data class.
   * @param other
   * @return true if all class attributes are equal
   */
  override fun equals(other: Any?): Boolean {
    if (other is GeoJSONData) {
      // Different types are never equal, so each branch below only reads the same kind of value
      // from both sides.
      if (data.getTypeInfo() != other.data.getTypeInfo()) {
        return false
      }
      // Each branch compares the wrapped payload with its own equals.
      return when (data.getTypeInfo()) {
        GeoJSONSourceData.Type.STRING -> data.getString() == other.data.getString()
        GeoJSONSourceData.Type.FEATURE -> data.getFeature() == other.data.getFeature()
        GeoJSONSourceData.Type.LIST -> data.getList() == other.data.getList()
        GeoJSONSourceData.Type.GEOMETRY -> data.getGeometry() == other.data.getGeometry()
        else -> false
      }
    }
    return false
  }

  /**
   * Makes it easier for printing and debugging this value
   * @return a String representation of this object
   */
  override fun toString(): String {
    // Features and geometries print as GeoJSON text, strings as they are, lists through their
    // elements' toString.
    return when (data.getTypeInfo()) {
      GeoJSONSourceData.Type.STRING -> data.getString()
      GeoJSONSourceData.Type.FEATURE -> data.getFeature().toJson()
      GeoJSONSourceData.Type.LIST -> data.getList().toString()
      GeoJSONSourceData.Type.GEOMETRY -> data.getGeometry().toJson()
      else -> "unknown"
    }
  }

  companion object {
    /**
     * Shared instance wrapping an empty string, reused instead of building a new one.
     */
    val default = GeoJSONData("")
  }
}
