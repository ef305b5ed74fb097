package taltelin.melsevenabs.classes;

/**
 * The video or picture Training shows, kept to show it again on return.
 */
public class PlaySource {
    public enum Status {PLAY, STOP}

    public mAData.VideoType type;
    public Integer idSource;
    public Status status;

    public PlaySource(mAData.VideoType type, Integer idSource) {
        this.type = type;
        this.idSource = idSource;
    }
}
