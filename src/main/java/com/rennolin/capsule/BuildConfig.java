package com.rennolin.capsule;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.rennolin.capsule";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 5469;

  public static final String VERSION_NAME = "1.12.28";

  public static final String AIRSHIP_APP_KEY = "6fed7206ac79cd6f131044bdae1c4bfe:+8y6cwYDT6BffwLhQIcfFjrtFPXkiJaCldZj/ev+M4U=";

  public static final String AIRSHIP_APP_SECRET = "16a14e953e64331b6adfd961c3d1f5e0:3TKjoAMAcb3S2x1RQc889+c0J45ULTsq9qvo1wc9GSg=";

  public static final String AMPLITUDE_KEY = "f03a975a7faaa03114a238a8910ded11:JduqpJxHSUzqGRO5QSanc1tbkrSwLv5z3KbJkRK43Es/Ym2imbKS8fOCIRC9ADkI";

  public static final String BRANCH_IO_KEY = "bc5550ccbd49f4c8e9f4751da70a48c2:LxB2IYA3BmQpz3zyfGMemlUDNksASqdjT99AhIx8rRnPNTLKiRuiiMxt5zQ/87UU";

  public static final String ECR_KEY = "ECR_KEY_PLACEHOLDER";

  public static final String SEGMENT_KEY = "a68791b06485fd68a981a74c7aff357e:6cEFofNn+YwwhJRxV50P2F1QZnRgtCXQVq8iNoDqdhk8dJLKJQFssP2yekiP++vS";
}
