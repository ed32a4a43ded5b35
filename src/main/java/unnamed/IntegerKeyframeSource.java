package unnamed;

import java.util.List;

/**
 * Integer keyframe track. Each call builds a fresh ListKeyframes over its keyframes.
 */
public class IntegerKeyframeSource extends KeyframeTrack<Integer, Integer> {
  @Override
  public BaseKeyframeAnimation<Integer, Integer> createKeyframeSet() {
    return new ListKeyframes(this.keyframes);
  }

  public IntegerKeyframeSource(List<KeyPath<Integer>> list) {
    super(list);
  }
}
