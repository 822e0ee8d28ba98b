// Stand-in for the Mapbox Maps SDK v11 (not served here): the data of a GeoJSON source, one of a
// string, a feature, a list of features or a geometry. The kept GeoJSONData.kt wraps it.
package com.mapbox.maps;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;

import java.util.List;

public final class GeoJSONSourceData {
  public enum Type { STRING, FEATURE, LIST, GEOMETRY }

  private final Type type;
  private final Object value;

  private GeoJSONSourceData(Type type, Object value) {
    this.type = type;
    this.value = value;
  }

  public static GeoJSONSourceData valueOf(String value) {
    return new GeoJSONSourceData(Type.STRING, value);
  }

  public static GeoJSONSourceData valueOf(Feature value) {
    return new GeoJSONSourceData(Type.FEATURE, value);
  }

  public static GeoJSONSourceData valueOf(List<Feature> value) {
    return new GeoJSONSourceData(Type.LIST, value);
  }

  public static GeoJSONSourceData valueOf(Geometry value) {
    return new GeoJSONSourceData(Type.GEOMETRY, value);
  }

  public Type getTypeInfo() {
    return type;
  }

  public String getString() {
    return (String) checked(Type.STRING);
  }

  public Feature getFeature() {
    return (Feature) checked(Type.FEATURE);
  }

  @SuppressWarnings("unchecked")
  public List<Feature> getList() {
    return (List<Feature>) checked(Type.LIST);
  }

  public Geometry getGeometry() {
    return (Geometry) checked(Type.GEOMETRY);
  }

  private Object checked(Type wanted) {
    if (type != wanted) {
      throw new IllegalStateException("GeoJSONSourceData holds " + type + ", not " + wanted);
    }
    return value;
  }
}
