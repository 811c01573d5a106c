/*
 * Holds a version as three optional string parts. The integer constructors drop null or negative
 * values and leave that part null, while the String setters store any text as given. toString
 * joins only the leading run of present parts with dots.
 */
package io.anyline2.legacy;

import java.util.Objects;
import java.util.StringJoiner;

/**
 * Stores the major.minor.patch version information
 */
public class Version {

    /**
     * All parts are -1, so every field stays null and toString yields an empty string.
     */
    public static Version EMPTY = new Version(-1, -1, -1);

    private String major;
    private String minor;
    private String patch;

    /**
     * @param major the major version (first digit)
     */
    public Version(Integer major) {
        this(major, null, null);
    }

    /**
     * @param major the major version (first digit)
     * @param minor the minor version (second digit)
     */
    public Version(Integer major, Integer minor) {
        this(major, minor, null);
    }

    /**
     * @param major the major version (first digit)
     * @param minor the minor version (second digit)
     * @param patch the patch version (third digit)
     */
    public Version(Integer major, Integer minor, Integer patch) {
        // Only non-negative numbers are kept; for example, new Version(2, -1, 5) stores major "2",
        // minor null and patch "5".
        if (major != null && major > -1) {
            this.major = String.valueOf(major);
        }
        if (minor != null && minor > -1) {
            this.minor = String.valueOf(minor);
        }
        if (patch != null && patch > -1) {
            this.patch = String.valueOf(patch);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        Version version = (Version) o;
        // Parts are compared as strings, so values set through the setters compare by their text:
        // "01" and "1" are not equal.
        return Objects.equals(major, version.major)
                && Objects.equals(minor, version.minor)
                && Objects.equals(patch, version.patch);
    }

    /**
     * @return the major
     */
    public String getMajor() {
        return major;
    }

    /**
     * @return the minor
     */
    public String getMinor() {
        return minor;
    }

    /**
     * @return the patch
     */
    public String getPatch() {
        return patch;
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor, patch);
    }

    /**
     * @param major the major to set
     */
    public void setMajor(String major) {
        // The setters skip the non-negative filter of the constructors and accept any string,
        // including null or empty.
        this.major = major;
    }

    /**
     * @param minor the minor to set
     */
    public void setMinor(String minor) {
        this.minor = minor;
    }

    /**
     * @param patch the patch to set
     */
    public void setPatch(String patch) {
        this.patch = patch;
    }

    @Override
    public String toString() {
        StringJoiner stringJoiner = new StringJoiner(".");

        // Output stops at the first missing or empty part: major "2", minor null and patch "5"
        // give "2", and a missing major gives an empty string.
        if (major != null && !major.isEmpty()) {
            stringJoiner.add(major);

            if (minor != null && !minor.isEmpty()) {
                stringJoiner.add(minor);

                if (patch != null && !patch.isEmpty()) {
                    stringJoiner.add(patch);
                }
            }
        }
        return stringJoiner.toString();
    }
}
