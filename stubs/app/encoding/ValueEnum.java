package app.encoding;

// Stand-in for ML Kit vision-common's protobuf-enum interface (a shrunk internal of its logging, under the name the
// bundled copy calls): an enum constant's wire number.
public interface ValueEnum {
    int getValue();
}
