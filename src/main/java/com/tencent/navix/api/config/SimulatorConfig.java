/*
 * Holds a Type, an integer speed and a File in final fields. Builder starts at speed 55 and a new
 * File, takes overrides through chained setters, and build() snapshots the current fields.
 */
package com.tencent.navix.api.config;

import java.io.File;

public class SimulatorConfig {

  public final Type type;
  public final int speedKmPerHour;
  public final File file;

  public static Builder builder(Type type) {
    return new Builder(type);
  }

  public File getReplayFile() {
    return file;
  }

  public int getSimulateSpeed() {
    return speedKmPerHour;
  }

  public Type getType() {
    return type;
  }

  /**
   * Private, so builder(Type) and builder(SimulatorConfig) are the only ways to obtain an
   * instance.
   */
  private SimulatorConfig(Type type, int speedKmPerHour, File file) {
    this.type = type;
    this.speedKmPerHour = speedKmPerHour;
    this.file = file;
  }

  public static Builder builder(SimulatorConfig config) {
    return new Builder(config);
  }

  public static class Builder {

    /**
     * This default survives only through Builder(SimulatorConfig) with a null config, since
     * Builder(Type) always overwrites it, even with null.
     */
    public Type type = Type.SIMULATE_LOCATIONS_ALONG_ROUTE;
    public int speedKmPerHour = 55;
    public File file = new File("");

    public Builder(Type type) {
      this.type = type;
    }

    public SimulatorConfig build() {
      return new SimulatorConfig(type, speedKmPerHour, file);
    }

    public Builder setReplayFile(File file) {
      this.file = file;
      return this;
    }

    public Builder setSimulateSpeed(int speedKmPerHour) {
      this.speedKmPerHour = speedKmPerHour;
      return this;
    }

    public Builder setType(Type type) {
      this.type = type;
      return this;
    }

    public Builder(SimulatorConfig config) {
      if (config != null) {
        this.type = config.type;
        this.speedKmPerHour = config.speedKmPerHour;
        this.file = config.file;
      }
    }
  }

  public enum Type {
    SIMULATE_LOCATIONS_ALONG_ROUTE,
    REPLAY_LOCATIONS_FROM_FILE,
    SIMULATE_LOCATIONS_ALWAYS_ALONG_MAIN_ROUTE;
  }
}
