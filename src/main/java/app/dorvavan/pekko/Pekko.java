package app.dorvavan.pekko;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class Pekko extends ApplicationAdapter {
	private static final byte sb_n = 3;//количество анимируемых кнопок и цифр
	private SpriteBatch batch;
	private Texture fon, num; private Texture pek;//текстуры
	private byte k;//множитель размера текстур
	private byte sost1;//1 - меню; 2 - игра
	private Platform[] p;//платформы
	private Array<Dust> DA;//пыль
	private Array<Cloud> CA;//облака
	private Array<Bird> BA;//птицы
	private short wl, wh, wlp;//ширина, высота, половина ширины экрана
	private float dt;//дельта; отношение текущего времени кадра к целевому
	//для рандом фона
	private float cloud_time_spawn, cloud_last_y;
	private float bird_time_spawn;
	private float balloon_time_spawn; private float balloon_x, balloon_y, balloon_dx, balloon_dy;
	//

	private Music mymusic;
	private Sound sound1; private Sound sound2; private Sound sound3; private Sound sound5; private Sound sound6;//звуки
	private boolean sound;//включить\выключить звук
	private boolean for_rec;
    private float platform_t, platform_y1, platform_y2; private byte platform_n; private short platform_length;//параметры платформ
    private float gg_x, gg_y;//координаты игрока
	private float gg_mdx;//максимальная скорость движения игрока
	private float gg_dx, gg_dy;//скорость игрока
	private float gg_r;//угол поворота игрока
	private float gg_h, gg_l;//пропорции исходной текстуры к текущему обьекту
	private float gg_da, gg_dk;//параметры анимации игрока
	private float gg_yy;
	private byte gg_an;//анимация перса
	private float gg_at;//таймер для анимации перса
	private boolean gg_aa;//true - лицо вправо, false - лицо влево
	private boolean gg_ok;//true - на платформе, false - парения
	private boolean gg_can_revive;//переменная разрешающая ревайв
	private byte newrec_w;//переменные для мигающей фразы 'new record'

	/**
	 * Index 0 is the sound button, 1 the start button and 2 the score digits. sb_h and sb_l are
	 * inverse scales (sb_l = 1/sb_h), so a squash keeps the area about the same.
	 */
	private float[] sb_a = new float[sb_n], sb_k = new float[sb_n], sb_h = new float[sb_n], sb_l = new float[sb_n];//параметры анимаций для нажатых кнопок и цифр поинтов
	private float sway_y1, sway_a1, sway_y2, sway_a2;//переменные отвечающие за покачивания

	private short tx0, ty0; private boolean t0; private byte n_button;//нажатые кнопки
	private int point;//счет
	private int bs_point, last_point, last_bs_point;//лучший счет и счета последней игры
	//параметры переходов между сценами
	private float Y1, Y2;//смещение платформ и гг для перехода
	private float newrec_t, newrec_y, newrec_ly; private float menu_t, menu_y, menu_ly; private float yt;
	//переменные обьекта сохранений
	private Preferences Save;
	/**
	 * State 1 is the slide-in when sost1 is 1 and normal play when sost1 is 2. State 2 is the idle
	 * menu or the tutorial. Each sost2 value means something only together with sost1.
	 */
	private byte sost2;//состояние внутри сцены: 111 - анимация перехода; 3 - меню игры; 4 - рекламное окно; 5 - продолжить игру
	private short ggfl;//ширина полос фона в текселях
	private float time_INAd, time_RVAd;

	private AdHandler adHandler;

	public Pekko(AdHandler adHandler) {
		this.adHandler = adHandler;
	}


	@Override
	public void create () {
		batch = new SpriteBatch();
		fon = new Texture("fon.png");
        num = new Texture("num.png");
        pek = new Texture("pek.png");//загрузка текстур

		mymusic = Gdx.audio.newMusic(Gdx.files.internal("Sound/slime000.ogg"));
		sound1 = Gdx.audio.newSound(Gdx.files.internal("Sound/slime1.ogg"));
		sound2 = Gdx.audio.newSound(Gdx.files.internal("Sound/slime2.ogg"));
		sound3 = Gdx.audio.newSound(Gdx.files.internal("Sound/slime3.ogg"));
		sound5 = Gdx.audio.newSound(Gdx.files.internal("Sound/slime5.ogg"));
		sound6 = Gdx.audio.newSound(Gdx.files.internal("Sound/slime6.ogg"));//загрузка звуков

        wl = (short) Gdx.graphics.getWidth(); wh = (short) Gdx.graphics.getHeight();//получить параметры экрана
        wlp = (short) (wl/2.0f);

        // k is the whole-pixel size of one texel. A 320-wide screen gets k = 2; otherwise k is
        // width/180 truncated, so 1080 gives 6 and 720 gives 4.
        if (wl == 320) k = (byte) (wl/160.0f);//лучшие исходники для соотвецтвующих экранов
		else k = (byte) (wl / 180.0f);

		t0 = false;
        n_button = 0;
        sost1 = 1; sost2 = 1;//старт игры
        // wl/k is already an integer division, so the +0.9999 does not round up. ggfl is wl/k + 2.
        // For example, 1080/6 gives 182. The two spare texels cover the strips, which start at -k.
        ggfl = (short) ((float) (wl/k) + 0.9999);
        ggfl += 2;

        cloud_time_spawn = 0; cloud_last_y = 0;

        bird_time_spawn = 0;

        // Starting past the right edge makes the first update schedule a balloon launch at once.
        balloon_x = wl + k*20; balloon_time_spawn = 0;

        platform_n = 5; platform_length = (short) (platform_n*24+4);//размеры обьекта платформы
        point = 0; last_point = 0; last_bs_point = 0;

        // Launch starts in slide-in state 1 with everything one screen below, so the menu rises
        // into view.
        Y1 = -wh; Y2 = -wh; yt = 1;//по-умолч.говоря, мы на стартовом экране
		platform_y1 = 1; platform_y2 = 1; platform_t = 1;
        gg_x = wlp-(k/(float)2); gg_y = Y2+wh*0.25f + 8*k;//позиция игрока на стартовом экране
        gg_r = 0;//поворот текстуры на 0 градусов
        gg_l = 1; gg_h = 1;//наичальный размер текстуры
        gg_dk = 0; gg_da = 0; //для анимации
        gg_dx = 0; gg_dy = 0; gg_yy = 0; gg_aa = true;
		gg_ok = true;
        gg_an = 5;//начальное состояние анимации
        gg_at = MathUtils.random(20, 200);//таймер анимаций с простоем
        gg_mdx = k*1.4f;//максимальная скорость

		sway_y1 = 0; sway_a1 = 0;//переменные определяют покачивания
		sway_y2 = 0; sway_a2 = 0;
		for (byte i=0; i<sb_n; i++) {//инициализация параметров анимаций цифр и кнопок
			sb_a[i] = 0;
			sb_k[i] = 0;
			sb_h[i] = 1;
			sb_l[i] = 1;
		}

        DA = new Array<>();
        CA = new Array<>();
        BA = new Array<>();
        p = new Platform[3];
        p[0] = new Platform();//нулевая - для перехода между играми
        p[1] = new Platform();//первая - на которой игрок
        p[2] = new Platform();//вторая - следующая

        Save = Gdx.app.getPreferences("Saves_Pekko");
        sound = Save.getBoolean("sound", true);
        bs_point = Save.getInteger("bs_point", 0);

		Gdx.gl.glClearColor(176.0f/255.0f, 230.0f/255.0f, 247.0f/255.0f, 1);//цвет фона

        for (byte i = (byte) MathUtils.random(2, 5); i > 0; i--)
            CloudSp(true);

		// 3600 is about 60 s. Players with no best score yet get an extra minute before the first
		// interstitial.
		time_INAd = 3600; time_RVAd = 3600;//таймер интер. и реклама за бонус
		if (bs_point == 0) time_INAd += 3600;

		mymusic.setLooping(true);
		if (sound) mymusic.play();
	}

	/**
	 * Drawing runs before the update. DrawGameMenu1 and DrawNewrec write menu_ly and newrec_ly
	 * while drawing, and the update that follows reads those values to decide when a menu has left
	 * the screen.
	 */
	@Override
	public void render () {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        SuperDraw();
        batch.end();

        SuperUpd();//обновление состояний обьектов игры
	}

	@Override
	public void dispose () {
		batch.dispose();
		fon.dispose(); num.dispose(); pek.dispose();//текстуры
        mymusic.dispose();
		sound1.dispose(); sound2.dispose(); sound3.dispose(); sound5.dispose(); sound6.dispose();//звуки

        DA.clear(); CA.clear(); BA.clear();
		super.dispose();
	}

	/**
	 * The only place sound and best score are written to storage.
	 */
	@Override
	public void pause() {
		Save.putBoolean("sound", sound);
		Save.putInteger("bs_point", bs_point);
		Save.flush();//сохранить настройки
	}

    private void SuperDraw() {
		DrawFon();

		if (sost1 == 1) {//если меню
            if (n_button == 2) batch.draw(num, wlp-12*k* sb_l[1], Y1+wh*0.125f-(1.5f*sway_y1 + 13* sb_h[1])*k, 24*k* sb_l[1], 26*k* sb_h[1], 133, 159, 24, 26, false, false);
            else batch.draw(num, wlp-12*k* sb_l[1], Y1+wh*0.125f-(1.5f*sway_y1 + 13* sb_h[1])*k, 24*k* sb_l[1], 27*k* sb_h[1], 133, 131, 24, 27, false, false);

            if (n_button == 1) {
                if (sound) batch.draw(num, (13 - 7* sb_l[0])*k, Y2 + (14 - 7*sb_h[0] - sway_y1) *k, 14*k* sb_l[0], 15*k* sb_h[0], 116, 140, 14, 15, false, false);//звук вкл
                else batch.draw(num, (10 - 4*sb_l[0])*k, Y2 + (14 - 7*sb_h[0] - sway_y1) *k, 9*k* sb_l[0], 15*k*sb_h[0], 111, 157, 9, 15, false, false);//звук выкл
            } else {
                if (sound) batch.draw(num, (13 - 7* sb_l[0])*k, Y2 + (15 - 8* sb_h[0]- sway_y1) *k, 14*k* sb_l[0], 16*k* sb_h[0], 101, 140, 14, 16, false, false);//звук вкл
                else batch.draw(num, (10 - 4*sb_l[0])*k, Y2 + (15 - 8* sb_h[0] - sway_y1) *k, 9*k* sb_l[0], 16*k*sb_h[0], 101, 157, 9, 16, false, false);//звук выкл
            }
            
            DrawZeroPlatform(Y1+wh*0.25f + sway_y1 *k);//рисовать нулевую платформу
            if (sost2 == 111) {//анимация перехода
                DrawPlatform(wh*0.25f + (sway_y1 +50)*k + (float) ((1 - platform_y2) * (wh*0.75 + 50*k)), (byte) 2);
                DrawPlatform(wh*0.25f + sway_y1*k + (float) ((1 - platform_y2) * (wh*0.75 + 50*k)), (byte) 1);
                if ((gg_ok == false && gg_an == 1) || (gg_ok && gg_dy > 0)) DrawPekko();
                DrawNumderP(point, wh*0.75f - 1.5f * sway_y1*k + (float) ((1 - platform_y2) * (wh*0.25 + 50*k)));
            } else DrawPekkoMenu();

            batch.draw(num, wlp + 33*k, Y1+wh*0.66f+(29-2*sway_y1)*k,8*k, 8*k, 121, 165, 8, 8, false, false);//украшения таблички счета
            batch.draw(num, wlp + 43*k, Y1+wh*0.66f+(29-2*sway_y1)*k,8*k, 8*k, 121, 165, 8, 8, true, false);
            batch.draw(num, wlp - 55*k, Y1+wh*0.66f+(25-0.8f*sway_y2 -2*sway_y1)*k,8*k, 8*k, 121, 156, 8, 8, false, false);
            batch.draw(num, wlp - 49*k, Y1+wh*0.66f+(35-1.5f*sway_y2-2*sway_y1)*k, 4*k, 4*k, 150, 14, 4, 4, false, false);
            batch.draw(num, wlp - 57*k, Y1+wh*0.66f-(42+0.8f*sway_y2+1.5f*sway_y1)*k, 7*k, 7*k, 150, 0, 7, 7, false, false);
            batch.draw(num, wlp - 52*k, Y1+wh*0.66f-(48+1.2f*sway_y2+1.5f*sway_y1)*k, 4*k, 4*k, 150, 14, 4, 4, false, false);
            batch.draw(num, wlp - 56*k, Y1+wh*0.66f-(52+1.8f*sway_y2+1.5f*sway_y1)*k, 3*k, 3*k, 129, 131, 3, 3, false, false);
            batch.draw(num, wlp + 56*k, Y1+wh*0.66f-(42+1.2f*sway_y2+1.5f*sway_y1)*k, 4*k, 4*k, 150, 14, 4, 4, false, false);
            batch.draw(num, wlp + 54*k, Y1+wh*0.66f-(47+2*sway_y2+1.5f*sway_y1)*k, 3*k, 3*k, 129, 131, 3, 3, false, false);
            batch.draw(num, wlp - 53*k, Y1+wh*0.66f-2*sway_y1*k, 106*k, 31*k, 0, 176, 106, 31, false, false);
            batch.draw(num, wlp - 60*k, Y1+wh*0.66f-(40+1.5f*sway_y1)*k, 120*k, 38*k, 0, 101, 120, 38, false, false);

            DrawNumderPP(last_point, last_bs_point, Y1+wh*0.66f-(27+1.5f*sway_y1)*k);//счетчик счета
		} else if (sost1 == 2) {
			DrawPlatform(wh * 0.25f+sway_y1*k - (float)(platform_y1*(wh*0.25+50*k)), (byte)0);
			DrawPlatform(Y1+wh*0.25f + (sway_y1+50)*k + (float)((1 - platform_y2)*(wh*0.75+10*k)), (byte)2);//рисуем платформы
            DrawPlatform(Y1+wh*0.25f + sway_y1*k + (float) ((1 - platform_y2) * (50*k)), (byte) 1);

            if ((gg_ok == false && gg_an == 1) || (gg_ok && gg_dy > 0)) DrawPekko();//рисовать ГГ, кроме приземленного

            DustDraw();

            DrawNumderP(point, Y1+wh*0.75f-1.5f*sway_y1*k);//печать счета

			if (newrec_w > 1) DrawNewrec();//рисовать надпись 'new record'

            if (n_button == 1) {
                if (sound) batch.draw(num, (13 - 7* sb_l[0])*k, Y2 + (14 - 7*sb_h[0] - sway_y1) *k, 14*k*sb_l[0], 15*k*sb_h[0], 116, 140, 14, 15, false, false);//звук вкл
                else batch.draw(num, (10 - 4*sb_l[0])*k, Y2 + (14 - 7*sb_h[0] - sway_y1) *k, 9*k*sb_l[0], 15*k*sb_h[0], 111, 157, 9, 15, false, false);//звук выкл
            } else {
                if (sound) batch.draw(num, (13 - 7* sb_l[0])*k, Y2 + (15 - 8* sb_h[0]- sway_y1) *k, 14*k* sb_l[0], 16*k* sb_h[0], 101, 140, 14, 16, false, false);//звук вкл
                else batch.draw(num, (10 - 4*sb_l[0])*k, Y2 + (15 - 8* sb_h[0] - sway_y1) *k, 9*k* sb_l[0], 16*k*sb_h[0], 101, 157, 9, 16, false, false);//звук выкл
            }//рисовать звуки

			if (sost2 == 2) {//обучение
				if (menu_t != 1) {
					batch.setColor(1, 1, 1, 0.5f);
					batch.draw(pek, -k, wh*0.25f+35*k + menu_y*(wh*0.75f), wl+2*k, wh*0.75f, 44, 7, 1, 1, false, false);
					batch.draw(pek, -k, -k - menu_y*(wh*0.25f), wl+2*k, wh*0.25f-10*k, 44, 7, 1, 1, false, false);//рисовать фоновые прямоугольники
					batch.setColor(1, 1, 1, 1);
                    batch.draw(num, wlp-10*k, wh*0.1f+(-19+2*sway_y2)*k - menu_y*(wh*0.25f), 20*k, 37*k, 94, 208, 20, 37, false, false);
					if (menu_ly == 0) batch.draw(num, wlp-46*k, wh*0.25f+(75+2*sway_y2)*k + menu_y*(wh*0.75f), 93*k, 18*k, 0, 227, 93, 18, false, false);
					else batch.draw(num, wlp-46*k, wh*0.25f+(75+2*sway_y2)*k + menu_y*(wh*0.75f), 93*k, 18*k, 0, 208, 93, 18, false, false);
				}
			} else if (sost2 == 3 || sost2 == 4 || sost2 == 5) {
				DrawGameMenu1();//рисовать меню игры
			}
		}
    }

    private void SuperUpd() {
        // dt is the frame time measured in 60 fps frames of 0.0168 s, and every per-frame speed,
        // timer and easing step is multiplied by it. For example, a 33 ms frame gives dt ≈ 1.98.
        // So timers such as 3600 mean about 60 s whatever the frame rate.
        dt = (float)(Gdx.graphics.getDeltaTime()/0.0168);//считаем дельту

        UpdFon();

        // Wrapping at 2π keeps the angle small so sin() stays precise over long sessions.
        sway_a1 += 0.03*dt; if (sway_a1 > 6.2831853) sway_a1 -= 6.2831853; sway_y1 = (float)Math.sin(sway_a1);//для покачивания всех обьектов по оси Y(синусоидально)
        sway_a2 += 0.05*dt; if (sway_a2 > 6.2831853) sway_a2 -= 6.2831853; sway_y2 = (float)Math.sin(sway_a2);//для покачивания всех обьектов по оси Y(синусоидально)

		for (byte i=0; i<sb_n; i++) {
			if (sb_k[i] != 0) {//анимация кнопок и цифр при попадании по ним
				// The pulse is 1 + 0.2·sb_k·sin(sb_a). sb_k decays by 0.015 per frame, so a press
				// that starts at 0.75 wobbles for about 50 frames and then snaps back to 1:1.
				sb_a[i] += 0.3*dt; sb_h[i] = (float) (Math.sin(sb_a[i])* 0.2*sb_k[i])+1; sb_l[i] = 1/ sb_h[i];
				sb_k[i] -= 0.015*dt;
				if (sb_k[i] < 0) {//если анимация кончилась
					sb_k[i] = 0; sb_a[i] = 0; sb_h[i] = 1; sb_l[i] = 1;
				}
			}
		}

        if (sost1 == 1) {//если меню
            if (sost2 == 2) {//если ожидание в меню
                gg_y = wh*0.25f + (8+sway_y1)*k;//покачивать игрока

                gg_at -= dt;//таймер анимации с простоем
                if (gg_an != 5) {
                    if (gg_at < 0) {
                        gg_an = 5;
                        gg_at = MathUtils.random(20, 200);//таймер анимаций с простоем
                    }
                } else if (gg_at < 0) {
                    // random(0,3) has four outcomes, so a wave (7) plays three times in four and
                    // an ear wiggle with a random facing plays otherwise.
                    if (MathUtils.random(0, 3) != 0) {
                        gg_an = 7;//анимация взмаха ладошки
                        gg_at = 8;//таймер
                    } else {
                        gg_an = 2;//анимация шевеления уха
                        gg_at = MathUtils.random(30, 60);//таймер
                        gg_aa = MathUtils.randomBoolean();
                    }
                }

                MenuControl();//управление в меню
            } else if (sost2 == 1) {//если переходной период
                yt -= 0.02*dt;
                // Quartic easing from -wh up to 0. yt drops by 0.02 per frame, so the slide takes
                // about 50 frames.
                Y1 = -wh*yt*yt*yt*yt;//смещение анимации перехода по оси У
                Y2 = Y1;

				// The sb_k[2] == 0 check makes the score pop and its sound fire only once near the
				// end of the slide. It also snapshots the scores shown on the board.
				if (sb_k[2] == 0 && yt < 0.15) {
					sb_k[2] = 1;
					sb_a[2] = -2.8f;
					last_point = point;
					last_bs_point = bs_point;//запоминаем последние счета для анимаций

					PlaySound((byte)5);//хлопок
				}

				if (yt < 0) {//если переходной период кончился
                    sost2 = 2;

                    Y1 = 0; Y2 = 0;//смещение анимации перехода по оси У
                }

                gg_y = Y2+wh*0.25f + (sway_y1+8)*k;//покачивание стоячего игрока
            } else if (sost2 == 111) {//если переходной период
				// The first phase raises the old platform out with t² easing. Then platform_t is
				// reset to 0 and the second phase eases the new ones in with 1-(1-t)².
				if (platform_y1 != 1) {
					platform_t += 0.1*dt;
					if (platform_t >= 1) {
						platform_t = 0;
						platform_y1 = 1;
					} else platform_y1 = platform_t*platform_t;//анимация выезда ур.У

				} else {
					platform_t += 0.12*dt;
					if (platform_t >= 1) {
						platform_t = 1;
						platform_y2 = 1;
					} else platform_y2 = 1-((1-platform_t)*(1-platform_t));//анимация подтягивания вперед ур.У
				}


				Y1 = -wh*platform_y1;//передвижение нулевой платформы снизу вверх
				PekkoUpd();//апдейт параметров игрока

				// Only true after both phases, because platform_y2 is set exactly to 1 at the end.
				if (platform_y2 == 1) {//если платформы заняли свои места
					sost1 = 2; sost2 = 1;

                    Y1 = 0; Y2 = 0;//обнуление смещений
					// Players with a best score below 2 get the tutorial, with its hint starting
					// hidden.
					if (bs_point < 2) {//если первые игры, то
						sost2 = 2;//показываем обучение
                        menu_t = 1; menu_y = 1; menu_ly = 0;//для показа интерфейса сразу
					}
				}
			}
		} else if (sost1 == 2) {//если игра
		    // Phases: 1 waits 11 frames, 2 drops the label in along a quartic, 3 holds it 150
		    // frames, and 4 lifts it out until its lagging position passes 0.95·wh.
		    if (newrec_w > 0) {//если происходит анимация(мигания) слова 'new record'
                if (newrec_w == 1) {
                    newrec_t += dt;
                    if (newrec_t > 11) {
                        newrec_t = 1;
                        newrec_w = 2;
                    }
                } else if (newrec_w == 2) {
                    newrec_t -= 0.04*dt;
                    if (newrec_t < 0) {
                        newrec_t = 0;
                        newrec_w = 3;
                    }
                    newrec_y = newrec_t*newrec_t*newrec_t*newrec_t;
                } else if (newrec_w == 3) {
                    newrec_t += dt;
                    if (newrec_t > 150) {
                        newrec_t = 0;
                        newrec_w = 4;
                    }
                } else if (newrec_w == 4) {
                    newrec_t += 0.04*dt;
                    if (newrec_t > 1) {
                        newrec_t = 1;
                        // -1 is nonzero, so the crown over the score stays, but the > 0 and > 1
                        // checks stop further updates and the label is no longer drawn.
                        if (newrec_ly >= wh*0.95) newrec_w = -1;//если 'new record' вышел за максимальную разрешенную высоту
                    } else newrec_y = newrec_t*newrec_t*newrec_t*newrec_t;
                }
            }

            if (platform_t != 1) {//анимация сдвига платформ после прыжка
				platform_t += 0.1*dt;
				if (platform_t >= 1) {
					platform_t = 1;
					platform_y1 = 1; platform_y2 = 1;
                    DA.clear();
				} else {
					platform_y1 = platform_t*platform_t;
					platform_y2 = 1-((1-platform_t)*(1-platform_t));
				}
			}

            DustUpd();//апдейт пыли

            if (sost2 == 1) {//если геймплей
                PekkoUpd();//обработка игрока
				GameControl();//управление игроком

				time_INAd -= dt; time_RVAd -= dt;//таймеры для вызова рекламы
            } else if (sost2 == 111) {//анимация перехода
				// At 0.04 per frame the scene leaves upward in about 25 frames. Only then is the
				// best score updated, and it is written to storage only in pause().
				yt += 0.04*dt;
				Y1 = wh*yt*yt*yt*yt; Y2 = Y1;

				if (yt > 1) {//если закончилась анимация перехода
					sost1 = 1; sost2 = 1;//переходим в меню

					if (point > bs_point) bs_point = point;//запись данных о рекорде
					Y1 = -wh; Y2 = -wh;//обнуление коор. платформ и гг
					yt = 1;

                    gg_x = wlp-(k/(float)2); gg_y = Y2+wh*0.25f + (8+sway_y1)*k;//позиция игрока на стартовом экране
                    gg_r = 0;//поворот текстуры на 0 градусов
                    gg_l = 1; gg_h = 1;//коэф. размера текстуры
                    gg_dk = 0; gg_da = 0; //для анимации
                    gg_dx = k*1.4f; gg_dy = 0; gg_yy = 0; gg_aa = true;//стартовая скорость

					gg_ok = true;
                    gg_an = 5;//начальное состояние анимации
                    gg_at = MathUtils.random(20, 200);//таймер анимаций с простоем
				}

            } else if (sost2 == 2) {//если обучение
                // After two points the hint hides (menu_t rises to 1) before play switches to
                // normal state 1.
                if (point > 1) {//если прыгнули дважды
                    if (menu_t == 1) {//если подсказка скрыта
                        sost2 = 1;
                    } else {//если нет
                        PekkoUpd();
                        GameControl();//управление игроком

                        menu_t += 0.1*dt;
                    }
                } else {//если начальная пора
                    // Near the jump spot the player is frozen (no PekkoUpd) while the hint fades
                    // in. Taps work only once it is fully shown, at menu_t ≤ 0.
                    if (Math.abs(gg_x - (wlp - platform_length*k/(float)2 + p[1].up*k)) < k*6) {//если над местом прыжка
                        // In the tutorial, menu_ly is only a 0/1 switch that picks the hint
                        // picture after the first point.
                        if (menu_ly == 0 && point == 1) menu_ly = 1;

                        gg_y = gg_yy + wh*0.25f + (6+sway_y1)*k;//подвинуть гг вверх
                        menu_t -= 0.1*dt;

                        if (menu_t <= 0) GameControl();//управление нормальное
                    } else {
                        PekkoUpd();
                        menu_t += 0.1*dt;
                    }
                }

				if (menu_t > 1) menu_t = 1;
                if (menu_t < 0) menu_t = 0;
                // Here menu_t = 1 means the hint is hidden: menu_y pushes the dimming rectangles
                // off screen.
                menu_y = menu_t*menu_t*menu_t;
            } else if (sost2 == 3) {//если вышли в меню из геймплея
                // Input is accepted only after the menu has fully dropped in, at menu_t = 0.
                if (menu_t == 0) GameMenu1Control();
                else {//опускаем меню
                    menu_t -= 0.04*dt;

                    if (menu_t <= 0) {
                        menu_t = 0; menu_y = 0;
                    } else menu_y = menu_t*menu_t*menu_t*menu_t;
                }
            } else if (sost2 == 4 || sost2 == 5) {
                menu_t += 0.04*dt;
                menu_y = menu_t*menu_t*menu_t*menu_t;

				// Fires once the slid-out menu plate is entirely below the screen. Until the
				// reward is confirmed, the state stays 4 and this check repeats every frame.
				if (sost2 == 4 && wh*(0.55*(1-menu_y) - 0.25) - k*(46+60*menu_y + 10) < 0) {//если меню ушло за экран
					if (adHandler.isRevarded()) {
						sost2 = 5;//переходим на продолжение игры

						gg_x = wlp-(k/(float)2); gg_y = wh*0.25f + (6+sway_y1)*k;//подвинуть гг вверх
						gg_r = 0;//поворот текстуры на 0 градусов
						gg_l = 1; gg_h = 1;//пропорции исходной текстуры к текущему обьекту
						gg_dk = 0; gg_da = 0; //для анимации
						gg_dx = 0.4f; gg_dy = 0; gg_yy = 0;
						// A revive is allowed once per game. gg_can_revive is set again only when
						// a new game starts.
						gg_ok = true; gg_an = 2; gg_at = 0; gg_can_revive = false;//отключаем возможность ревайва

						time_INAd = 3600;//откладываем интерстициальную рекламу
						if (!adHandler.RVAdisLoaded()) adHandler.loadRVAd();//грузим следующий ревард

                        Dust.time = 20; Dust.fjump = false;
                    }
                }

				// menu_ly lags behind the animated target because it is smoothed in DrawGameMenu1,
				// so this waits for the drawn plate too. A revived player (gg_ok) resumes play; a
				// player who refused or was not rewarded goes to the end transition.
				if (menu_t >= 1 && menu_ly < k*10) { //если убрали меню до упора
                    if (gg_ok) sost2 = 1;//переходим в геймплей
                    else {//если упал
                        sost2 = 111; yt = 0;
                        Y1 = 0; Y2 = 0;
                    }
                }
            }
        }

        // The squash amplitude gg_dk decays by 0.01 per frame down to a floor of 0.13, so the
        // player keeps a slight idle wobble.
        gg_da += 0.2*dt; if (gg_da > 6.2831853) gg_da -= 6.2831853; gg_h = (float) (Math.sin(gg_da)* 0.2*gg_dk)+1; gg_l = 1/gg_h;
        if (gg_dk != 0.13) {
            gg_dk -= 0.01*dt; if (gg_dk < 0.13) gg_dk = 0.13f;
        }
    }

    /**
     * Each part is a k×k quad scaled by its texel size (21·gg_l by 23·gg_h). Scaling and the gg_r
     * rotation happen around the origin (k/2, k/2), so the sprite is centred on gg_x + k/2. That
     * is why gg_x = wlp - k/2 puts the player in the middle of the screen.
     */
    private void DrawPekko() {
        batch.draw(pek, gg_x, gg_y + gg_h * 7.5f * k, k/(float)2, k/(float)2, k, k, 21*gg_l, 23*gg_h, gg_r, 83, 74, 21, 23, gg_aa, false);//общее лицо

        switch (gg_an) {
            case 1://поворот на ось Х
                batch.draw(pek, gg_x, gg_y + gg_h*k*7.5f, k/(float)2, k/(float)2, k, k, 11*gg_l, 9*gg_h, gg_r, 89, 64, 11, 9, false, false);
                break;
            case 2://шевеление ушкой
                batch.draw(pek, gg_x, gg_y + gg_h*k*7.5f, k/(float)2, k/(float)2, k, k, 11*gg_l, 9*gg_h, gg_r, 89, 54, 11, 9, gg_aa, false);
                break;
            case 3://злой взгляд
                batch.draw(pek, gg_x, gg_y + gg_h*k*7.5f, k/(float)2, k/(float)2, k, k, 11*gg_l, 9*gg_h, gg_r, 87, 44, 11, 9, gg_aa, false);
                break;
            case 4://удивление
                batch.draw(pek, gg_x, gg_y + gg_h*k*7.5f, k/(float)2, k/(float)2, k, k, 11*gg_l, 9*gg_h, gg_r, 86, 34, 11, 9, gg_aa, false);
                break;
        }
    }
    private void DrawPekkoMenu() {
        batch.draw(pek, gg_x, gg_y + gg_h * 7.5f * k, k/(float)2, k/(float)2, k, k, 21*gg_l, 23*gg_h, gg_r, 83, 74, 21, 23, gg_aa, false);//общее лицо
        if (gg_an > 4) batch.draw(pek, gg_x, gg_y + gg_h * 7.5f * k, k/(float)2, k/(float)2, k, k, 21*gg_l, 23*gg_h, gg_r, 83, 74, 21, 23, !gg_aa, false);//зеркальная половина для анимаций меню

        switch (gg_an) {
            case 2://шевеление ушкой
                batch.draw(pek, gg_x, gg_y + gg_h*k*7.5f, k/(float)2, k/(float)2, k, k, 11, 9, 0, 89, 54, 11, 9, gg_aa, false);
                break;
            case 5://шевеление ладошки приветственное
                batch.draw(pek, gg_x, gg_y + gg_h*k*7.5f, k/(float)2, k/(float)2, k, k, 11, 9, 0, 86, 24, 11, 9, false, false);
                break;
            case 6://пробуждение
                batch.draw(pek, gg_x, gg_y + gg_h*k*7.5f, k/(float)2, k/(float)2, k, k, 11*gg_l, 9*gg_h, 0, 85, 14, 11, 9, false, false);
                break;
            case 7://взмах ладошкой
                batch.draw(pek, gg_x, gg_y + gg_h*k*7.5f, k/(float)2, k/(float)2, k, k, 11, 9, 0, 87, 4, 11, 9, false, false);
                break;
        }
    }

    /**
     * Gravity is 0.085k per frame. While grounded, gg_yy is the height above the platform and is
     * clamped at 0. While airborne, gg_y itself moves.
     */
    private void PekkoUpd() {
        gg_dy -= 0.085*k*dt;//притяжение
        if (gg_ok) {//если на платформе, бег, прыжки
            gg_yy += gg_dy*dt;
            if (gg_yy < 0) {//если на платформе
				gg_yy = 0; gg_dy = 0;
				if (Dust.fjump) { //и если приземлился после прыжка
					DustSp((byte)3); DustSp((byte)3); DustSp((byte)3);
					PlaySound((byte)2);//плеск
					Dust.fjump = false;
				}
			}
            if (gg_yy == 0) {//если на земле, то пыль от шагов
				if (Dust.time < 0) {
                    DustSp((byte)0);
                    Dust.time = 12;
                } else Dust.time -= dt;
            }

            gg_y = gg_yy + wh*0.25f + (6+sway_y1)*k;//подвинуть гг вверх

            // Acceleration is 0.04k per frame, so reaching gg_mdx = 1.4k from rest takes about 35
            // frames.
            if (gg_dx != gg_mdx) {//увеличить скорость бега, если она не предельная
                gg_dx += 0.04*k*dt; if (gg_dx > gg_mdx) gg_dx = gg_mdx;
            }
            if (gg_aa) {//смотрит вправо
                gg_x += gg_dx*dt;
                // With a closed right side the player bounces off a wall at half the platform
                // length minus 8.5 texels. With an open side they walk on to 5 texels past the
                // edge and then fall spinning.
                if (p[1].re == false) {
                    if (gg_x > wlp + (platform_length/(float)2-8.5)*k) {//если налетели на стену
                        gg_x = (float)(wlp + (platform_length/(float)2-8.5)*k);
						gg_aa = false;

                        gg_dk = 1; gg_da = 0.3f;
                        gg_an = 4; gg_at = 19;//анимация 'удивления'(расширившиеся глаза)

						DustSp((byte)1); DustSp((byte)1); DustSp((byte)1);
						PlaySound((byte) 1);//удар о стену звук
					}
                } else if (gg_x > wlp + (platform_length/(float)2+5)*k) {//если дошли до крайнего правого положения
                    gg_dk = 1; gg_da = 0.3f;
                    gg_ok = false;
                    gg_an = 1; gg_at = 0;

					PlaySound((byte)6);//визжание
                }
            } else {//смотрит влево
                gg_x -= gg_dx*dt;
                if (p[1].le == false) {
                    // The left wall stop uses 7.5 rather than 8.5 texels. This matches the sprite
                    // being anchored at gg_x + k/2 rather than at its centre.
                    if (gg_x < wlp - (platform_length/(float)2-7.5)*k) {
                        gg_x = (float) (wlp - (platform_length/(float)2-7.5)*k);
						gg_aa = true;

                        gg_dk = 1; gg_da = 0.3f;
                        gg_an = 4; gg_at = 19;//анимация 'удивления'(расширившиеся глаза)

						DustSp((byte)2); DustSp((byte)2); DustSp((byte)2);
						PlaySound((byte) 1);//удар о стену звук
					}
                } else if (gg_x < wlp - (platform_length/(float)2+5)*k) {//если дошли до крайнего левого положения
                    gg_dk = 1; gg_da = 0.3f;
                    gg_ok = false;
                    gg_an = 1; gg_at = 0;

					PlaySound((byte)6);
				}
            }
        } else {//если парит или падает
            gg_y += gg_dy*dt;//изменения высоты

            if (gg_an == 3 && gg_dy < 0) {//если падает сверху
            	gg_an = 1; PlaySound((byte)6);//визжание
            }

			if (gg_aa) {//если лицо смотрит вправо
                if (gg_an == 1) gg_r -= 1.3*dt;//переворачиваем
                gg_x += 0.4*k*dt;
            } else {
                if (gg_an == 1) gg_r += 1.3*dt;//переворачиваем
                gg_x -= 0.4*k*dt;
            }

            // -25k is below the bottom of the screen. A revive is offered only when a rewarded ad
            // is loaded and gg_can_revive is set. It also needs either a new record with more than
            // 25 points, more than 25 points with the reward timer below 3600, or the reward timer
            // run out.
            if (gg_y < -25*k) {
				for_rec = false;
            	if (adHandler.RVAdisLoaded()) {
            		if (gg_can_revive) {//если переменная разрешает ревайв
						if (newrec_w != 0 && point > 25) for_rec = true;//если 'новый рекорд', предлагаем продолжить игру
						else if (time_RVAd < 3600 && point > 25) for_rec = true;
						else if (time_RVAd < 0) for_rec = true;
					}
				} else adHandler.loadRVAd();

				if (for_rec) {//если предлагаем продолжить игру
					// 7200 is about two minutes before another revive can be offered without the
					// record or score conditions.
					time_RVAd = 7200;//пауза до следующего предложения ревард

					sost2 = 3;//выходим в меню игры
					menu_t = 1; menu_y = 1; menu_ly = wh;//поднимаем сразу меню игры
                } else {//если закончился геймплей, переходим к анимации его перехода
                    sost2 = 111; yt = 0;
                    Y1 = 0; Y2 = 0;

					if (adHandler.INAdisLoaded()) {//показываем интерстишал, если пора
						if (time_INAd < 0) {
							time_INAd = 3600;
							adHandler.showINAd();
						}
					}
                }

                // Reloads the interstitial after any fall, whether or not one was shown.
                if (!adHandler.INAdisLoaded()) adHandler.loadINAd();//загрузка интерс. рекламы
            }
        }

        // gg_at = 0 means no timed animation. When a timer runs out, the face falls back to the
        // ear wiggle (2).
        if (gg_at != 0) {
            gg_at -= dt;
            if (gg_at <= 0) {
                gg_at = 0;
                gg_an = 2;//анимация шевеления ушкой
            }
        }
    }

	private void PekkoControl() {
        if (gg_ok) {//управление игроком во время игры
            // The jump spot is p[1].up texels from the platform's left edge. A tap within 6k of it
            // jumps. A tap within 5 texels of an open edge turns the player around. Any other tap
            // makes the player hop off and fall.
            if (Math.abs(gg_x - (wlp - platform_length*k/(float)2 + p[1].up*k)) < k*6) {//если попал на место прыжка
                gg_dk = 1; gg_da = 0.3f;
                gg_dy = 0.8f*k;
                gg_an = 3; gg_at = 18;//анимация взлета
                point++;//начисление очков
				if (p[1].crown) {//если на платформе корона
					p[1].crown = false;//убираем
					newrec_w = 1;//включаем анимацию 'new record'
				}

                // Restarts the platform slide, which the update runs from platform_t = 0 to 1 in
                // steps of 0.1·dt, about 10 frames.
                platform_t = 0; platform_y1 = 0; platform_y2 = 0;

				// This copies 1→0 first and then 2→1, so each source is read before it is
				// overwritten. The three Platform objects are reused, never replaced.
				PlatToPlat((byte)0);
				PlatToPlat((byte) 1);//сдвигаем платформы

                // The crown flag goes on the platform whose jump will bring point up to bs_point.
                // With bs_point = 10, the platform generated at point 8 carries the crown, and the
                // jump that makes point 10 triggers 'new record'.
                p[2].Generate(platform_length, point, point+1 == bs_point, gg_aa);

                sb_k[2] = 0.75f; sb_a[2] = -3.1f;//анимации числа
                Dust.fjump = true;
            } else if (gg_aa && gg_x > wlp + (platform_length/(float)2-5)*k) {//если смотрит вправо у края
                gg_aa = false;
                gg_dk = 1; gg_da = 3.2f;
                gg_an = 3; gg_at = 18;

                PlaySound((byte)33);
            } else if (!gg_aa && gg_x < wlp - (platform_length/(float)2-5)*k) {//если смотрит влево у края
                gg_aa = true;
                gg_dk = 1; gg_da = 3.2f;
                gg_an = 3; gg_at = 18;

                PlaySound((byte)33);
            } else {//если мимо
                gg_ok = false;
                gg_dk = 1; gg_da = 1;
                gg_dy = 1.2f*k; gg_an = 3; gg_at = 0;//анимация падения
            }
		}
	}

    private void DustDraw() {
		if (DA.size != 0) {
			float yyy;
			// During the platform slide, dust moves down with the outgoing platform. It is all
			// cleared when the slide ends.
			if (platform_t != 1) {
				yyy = (float) -(platform_y1*(wh*0.25+50*k));
			} else yyy = 0;

			batch.setColor(1, 1, 1, 0.85f);
			for (int i=0; i < DA.size; i++)
				switch ((int)DA.get(i).at) {//кадр зависит от оставшегося времени жизни
					case 0: batch.draw(pek, DA.get(i).x, DA.get(i).y+yyy, k, k, 97, 0, 1, 1, false, false); break;
					case 1: batch.draw(pek, DA.get(i).x, DA.get(i).y+yyy, 2*k, 2*k, 94, 0, 2, 2, DA.get(i).f1, DA.get(i).f2); break;
					case 2: batch.draw(pek, DA.get(i).x, DA.get(i).y+yyy, 2*k, 2*k, 91, 0, 2, 2, DA.get(i).f1, DA.get(i).f2); break;
					case 3: batch.draw(pek, DA.get(i).x, DA.get(i).y+yyy, 3*k, 3*k, 87, 0, 3, 3, DA.get(i).f1, DA.get(i).f2); break;
					case 4: batch.draw(pek, DA.get(i).x, DA.get(i).y+yyy, 4*k, 4*k, 99, 11, 4, 4, DA.get(i).f1, DA.get(i).f2); break;
					case 5: batch.draw(pek, DA.get(i).x, DA.get(i).y+yyy, 4*k, 4*k, 99, 6, 4, 4, DA.get(i).f1, DA.get(i).f2); break;
					case 6: batch.draw(pek, DA.get(i).x, DA.get(i).y+yyy, 5*k, 5*k, 99, 0, 5, 5, DA.get(i).f1, DA.get(i).f2); break;
				}
			batch.setColor(1, 1, 1, 1);
		}
	}

    private void DustUpd() {
		for (int i = 0; i < DA.size; i++) {
			DA.get(i).x += DA.get(i).dx*dt; DA.get(i).y += DA.get(i).dy*dt;
			DA.get(i).at -= 0.2*dt;
			if (DA.get(i).at <= 0) {//пылинка исчезла
				// Stepping the index back after a removal keeps the next element from being
				// skipped.
				DA.removeIndex(i);
				i--;
			}
		}
	}

    private void DustSp(byte aa) {//0 - шаг, 1 - удар о правую стену, 2 - удар о левую стену, 3 - приземление
		Dust b = new Dust();
		b.f1 = MathUtils.randomBoolean(); b.f2 = MathUtils.randomBoolean();
		b.at = 7;
		if (aa == 0) {
			b.x = gg_x; b.y = gg_y;
			b.dx = MathUtils.random(-k*0.1f, k*0.1f);
			b.dy = MathUtils.random(-k*0.1f, k*0.1f);
		} else if (aa == 1) {
			b.x = gg_x + 7*k + MathUtils.random(-k*0.1f, k*0.1f);
			b.y = gg_y + MathUtils.random(-k, 8*k);
			b.dx = MathUtils.random(k*0.15f, k*0.3f);
			b.dy = MathUtils.random(-k*0.2f, k*0.2f);
		} else if (aa == 2) {
			b.x = gg_x - 7*k + MathUtils.random(-k*0.1f, k*0.1f);
			b.y = gg_y + MathUtils.random(-k, 8*k);
			b.dx = MathUtils.random(-k*0.3f, -k*0.15f);
			b.dy = MathUtils.random(-k*0.2f, k*0.2f);
		} else if (aa == 3) {
			b.x = gg_x + MathUtils.random(-8*k, 8*k);
			b.y = gg_y;
			b.dx = MathUtils.random(-k*0.25f, k*0.25f);
			b.dy = -MathUtils.random(k*0.2f, k*0.4f);
		}
		DA.add(b);
	}

    private void DrawFon() {
		// The sky and ground bands are opaque one-texel stretches, so blending is switched off for
		// them. It must be switched back on before the semi-transparent transition strips.
		batch.disableBlending();

        batch.draw(pek, -k, wh*0.94f, wl+2*k, wh*0.06f+k, 44, 21, 1, 1, false, false);
        batch.draw(pek, -k, wh*0.88f, wl+2*k, wh*0.06f, 44, 24, 1, 1, false, false);
        batch.draw(pek, -k, wh*0.82f, wl+2*k, wh*0.06f, 44, 27, 1, 1, false, false);//небо
        batch.draw(pek, -k, wh*0.76f, wl+2*k, wh*0.06f, 44, 30, 1, 1, false, false);
        batch.draw(pek, -k, wh*0.7f, wl+2*k, wh*0.06f, 44, 33, 1, 1, false, false);
        batch.draw(pek, -k, wh*0.64f, wl+2*k, wh*0.06f, 44, 36, 1, 1, false, false);
        batch.draw(pek, -k, wh*0.58f, wl+2*k, wh*0.06f, 44, 39, 1, 1, false, false);
        batch.draw(pek, -k, wh*0.43f-k, wl+2*k, wh*0.15f+k, 44, 42, 1, 1, false, false);
        batch.draw(pek, -k, wh*0.21f-k, wl+2*k, wh*0.22f+2*k, 44, 1, 1, 1, false, false);//земля
        batch.draw(pek, -k, -k, wl+2*k, wh*0.21f+2*k, 44, 4, 1, 1, false, false);

		batch.enableBlending();
		batch.draw(fon, -k, wh*0.94f-3*k, ggfl*k, 6*k, 0, 232, ggfl, 6, false, false);
		batch.draw(fon, -k, wh*0.88f-3*k, ggfl*k, 6*k, 0, 239, ggfl, 6, false, false);
		batch.draw(fon, -k, wh*0.82f-3*k, ggfl*k, 6*k, 0, 246, ggfl, 6, false, false);//переходы между полосами неба
		batch.draw(fon, -k, wh*0.76f-3*k, ggfl*k, 6*k, 0, 253, ggfl, 6, false, false);
		batch.draw(fon, -k, wh*0.7f-3*k, ggfl*k, 6*k, 0, 260, ggfl, 6, false, false);
		batch.draw(fon, -k, wh*0.64f-3*k, ggfl*k, 6*k, 0, 267, ggfl, 6, false, false);
		batch.draw(fon, -k, wh*0.58f-3*k, ggfl*k, 6*k, 0, 274, ggfl, 6, false, false);
        // (390 - ggfl)/2 centres a ggfl-texel-wide window inside a 390-texel span. Narrower
        // screens therefore crop both sides evenly.
        batch.draw(fon, -k, wh*0.43f-k, ggfl*k, 64*k, (390-ggfl)/2, 0, ggfl, 64, false, false);//деревья
        batch.draw(fon, -k, wh*0.21f-k, ggfl*k, 79*k, (390-ggfl)/2, 66, ggfl, 79, false, false);//забор
        // On short screens, where 0.26·wh ≤ 83k, the trench is lowered by the shortfall. Its top
        // edge then stays where the layout expects it.
        if(wh*0.26f > 83*k) batch.draw(fon, -k, -k, ggfl*k, 84*k, (390-ggfl)/2, 147, ggfl, 84, false, false);
        else batch.draw(fon, -k, -k-(83*k-wh*0.26f), ggfl*k, 84*k, (390-ggfl)/2, 147, ggfl, 84, false, false);//траншея


        batch.setColor(1, 1, 1, 0.5f);
		for (short i = 0; i < BA.size; i++)//птицы
			batch.draw(pek, BA.get(i).x, BA.get(i).y, 4*k, 5*k, 41, 13, 4, 5, BA.get(i).dx < 0.0f, BA.get(i).a);

		batch.draw(pek, balloon_x, balloon_y, 9*k, 12*k, 33, 0, 9, 12, false, false);//воздушный шар

		batch.setColor(1, 1, 1, 0.7f);
        for (short i = 0; i < CA.size; i++) {//облака
            if (CA.get(i).w == 0) batch.draw(pek, CA.get(i).x, CA.get(i).y, k*32, k*13, 0, 0, 32, 13, false, false);
            else if (CA.get(i).w == 1) batch.draw(pek, CA.get(i).x, CA.get(i).y, k*40, k*16, 0, 14, 40, 16, false, false);
            else if (CA.get(i).w == 2) batch.draw(pek, CA.get(i).x, CA.get(i).y, k*42, k*13, 0, 31, 42, 13, false, false);
            else if (CA.get(i).w == 3) batch.draw(pek, CA.get(i).x, CA.get(i).y, k*50, k*17, 0, 45, 50, 17, false, false);
            else if (CA.get(i).w == 4) batch.draw(pek, CA.get(i).x, CA.get(i).y, k*59, k*17, 0, 63, 59, 17, false, false);
            else if (CA.get(i).w == 5) batch.draw(pek, CA.get(i).x, CA.get(i).y, k*61, k*16, 0, 81, 61, 16, false, false);
        }
        batch.setColor(1, 1, 1, 1);
    }

    private void UpdFon() {
		short i;

        for (i = 0; i < CA.size; i++) {//облака
            CA.get(i).x += CA.get(i).dx*dt; CA.get(i).y += CA.get(i).dy*dt;
            if (CA.get(i).x > wl+k) {//улетело за экран
                CA.removeIndex(i);
                i--;
            }
        }

        if (cloud_time_spawn < 0) {
            cloud_time_spawn = MathUtils.random(1000, 1700);
            CloudSp(false);
        }
        cloud_time_spawn -= dt;


		for (i = 0; i < BA.size; i++) {//анимация птиц
			BA.get(i).x += BA.get(i).dx*dt; BA.get(i).y += BA.get(i).dy*dt;
			if (BA.get(i).t < 0) {//взмах крыльев
				BA.get(i).a = !BA.get(i).a;
				BA.get(i).t = MathUtils.random(20, 40);
			}
			BA.get(i).t -= dt;

			if (BA.get(i).dx > 0.0f) {//если летит слева направо
				if (BA.get(i).x > wl+k) {
					BA.removeIndex(i);
					i--;
				}
			} else if (BA.get(i).x < -5*k) {//если наоборот
				BA.removeIndex(i);
				i--;
			}
		}

        if (bird_time_spawn < 0) {
            bird_time_spawn = MathUtils.random(300, 600);
            BirdSp();
        }
        bird_time_spawn -= dt;


		if (balloon_time_spawn > 0) {
			balloon_time_spawn -= dt;
		} else if (balloon_x > wl + k) {
			balloon_time_spawn = MathUtils.random(1100, 1800);

			balloon_x = -15 * k;
			balloon_y = MathUtils.random(0.4f, 0.68f) * wh;
			balloon_dx = MathUtils.random(0.02f, 0.05f) * k;
			// The vertical speed is scaled by dx/wl, so the total drift over one crossing is the
			// random factor times wh, at most ±15% of the height.
			balloon_dy = MathUtils.random(-0.15f, 0.15f) * wh * balloon_dx/wl;
		} else {
			balloon_x += balloon_dx*dt; balloon_y += balloon_dy*dt;
		}
    }

    private void CloudSp(boolean cc) {
	    byte nn = 0;
	    Cloud b = new Cloud();
	    b.w = (byte) MathUtils.random(0, 5);//вид облака
	    b.dx = MathUtils.random(0.02f, 0.05f)*k;
	    // The initial clouds are scattered across the screen. Later ones start at -65k, wider than
	    // the widest cloud, so they enter from off screen.
	    if (cc) b.x = (int) (MathUtils.random(0.1f, 0.9f)*wl);
	    else b.x = -65*k;

	    // Up to 7 tries to keep the new cloud more than 25k above or below the previous one. After
	    // that the last try is kept.
	    do {//стараемся не ставить облако на высоту предыдущего
	    	b.y = MathUtils.random(0.55f, 0.85f)*wh;
	    	nn++;
	    } while (!(Math.abs(b.y - cloud_last_y) > 25*k) && nn <= 6);
	    cloud_last_y = b.y;

	    b.dy = MathUtils.random(-0.07f, 0.07f)*wh*b.dx/wl;
	    CA.add(b);
    }
    private void BirdSp() {
        Bird b = new Bird();
        b.t = 0;
		b.a = MathUtils.randomBoolean();
        b.dx = MathUtils.random(0.09f, 0.14f)*k;//летящие птицы
        if (MathUtils.randomBoolean()) {
            b.x = -5 * k;
        } else {
            b.x = wl + 5 * k;
            b.dx = -b.dx;
        }
        b.y = MathUtils.random(0.4f, 0.78f)*wh;
        b.dy = MathUtils.random(-0.15f, 0.15f)*wh*b.dx/wl;
        BA.add(b);

		if (MathUtils.randomBoolean()) {//вторая птица в стае
			Bird bb = new Bird();
			bb.t = 0;
			bb.a = MathUtils.randomBoolean();
			bb.y = b.y + MathUtils.random(-3f*k, 3f*k);
			bb.dy = b.dy;
			bb.dx = b.dx;
			// Flock members share speed and heading and trail the leader by 8–12k and 16–24k.
			if (bb.dx > 0.0f) bb.x = b.x - MathUtils.random(8f*k, 12f*k);//позади первой птицы (если летим вправо)
			else bb.x = b.x + MathUtils.random(8f*k, 12f*k);//летим налево
			BA.add(bb);

			if (MathUtils.randomBoolean()) {//третья птица в стае
				Bird bbb = new Bird();
				bbb.t = 0;
				bbb.a = MathUtils.randomBoolean();
				bbb.y = b.y + MathUtils.random(-3f*k, 3f*k);
				bbb.dy = b.dy;
				bbb.dx = b.dx;
				if (bbb.dx > 0.0f) bbb.x = b.x - MathUtils.random(16f*k, 24f*k);//позади первой птицы (если летим вправо)
				else bbb.x = b.x + MathUtils.random(16f*k, 24f*k);//летим налево
				BA.add(bbb);
			}
		}
    }

	private void GameControl() {//управление игроком во время игры
        if (Gdx.input.isTouched()) {//сенсор нажат
            // Screen Y runs downward, so it is flipped to match the bottom-up drawing coordinates.
            tx0 = (short) Gdx.input.getX(); ty0 = (short) (wh - Gdx.input.getY());
            if (t0 == false) {//только нажали на сенсор
                if (tx0 < 26*k && ty0 < 27*k) {//нажата кнопка звука
                    n_button = 1;
					sb_k[0] = 0.75f; sb_a[0] = -3.1f;
					PlaySound((byte)5);
                } else PekkoControl();//обработка игры
                t0 = true;
            } else if (n_button == 1) {//если кнопочка нажата
                // Sliding off the button cancels it. Actions fire only on release while still over
                // it.
                if ((tx0 > 26*k || ty0 > 27*k)) n_button = 0;//палец ушел с кнопки
            }
        } else if (t0) {//если отпустили
            t0 = false;
            // Sound is toggled on release, so the press click plays in the old setting and the
            // release click in the new one.
            if (n_button == 1) {//если палец убрали с кнопки звука
                sound = !sound;
                if (sound) mymusic.play(); else mymusic.pause();
				PlaySound((byte)5);
				sb_k[0] = 0.75f;
            }
			n_button = 0;//сброс кнопки
        }
    }
    private void GameMenu1Control() {
        if (Gdx.input.isTouched()) {//сенсор нажат
            tx0 = (short) Gdx.input.getX(); ty0 = (short) (wh - Gdx.input.getY());
            if (t0 == false) {//только нажали на сенсор
				if (tx0 > wlp - 48*k && tx0 < wlp - 8*k && ty0 > wh*0.55f - 65*k && ty0 < wh*0.55f - 25*k) {//нажата кнопка продолжить
					n_button = 2;
					PlaySound((byte)3);
				} else if (tx0 > wlp + 8*k && tx0 < wlp + 48*k && ty0 > wh*0.55f - 65*k && ty0 < wh*0.55f - 25*k) {//нажата кнопка отказа
					n_button = 3;
					PlaySound((byte)3);
				} else if (tx0 < 26*k && ty0 < 27*k) {//нажата кнопка звука
					n_button = 1;
					sb_k[0] = 0.75f; sb_a[0] = -3.1f;
					PlaySound((byte)5);
                }
                t0 = true;
            } else if (n_button == 2) {//если кнопочка нажата
				if ((tx0 < wlp - 48*k || tx0 > wlp - 8*k || ty0 < wh*0.55f - 65*k || ty0 > wh*0.55f - 25*k)) n_button = 0;//палец ушел с кнопки
			} else if (n_button == 3) {//если кнопочка нажата
				if ((tx0 < wlp + 8*k || tx0 > wlp + 48*k || ty0 < wh*0.55f - 65*k || ty0 > wh*0.55f - 25*k)) n_button = 0;//палец ушел с кнопки
			} else if (n_button == 1) {//если кнопочка нажата
                if ((tx0 > 26*k || ty0 > 27*k)) n_button = 0;//палец ушел с кнопки
            }
        } else if (t0) {
            t0 = false;
            if (n_button == 2) {//если палец убрали с кнопки продолжить
				sost2 = 4;//показываем рекламу за бонус

				adHandler.showRVAd();
			} else if (n_button == 3) {//если палец убрали с кнопки отказа
				sost2 = 5;
			} else if (n_button == 1) {//если палец убрали с кнопки звука
				sound = !sound;
				if (sound) mymusic.play(); else mymusic.pause();
				PlaySound((byte)5);
				sb_k[0] = 0.75f;
			}

			n_button = 0;//сброс кнопки
        }
    }

	private void MenuControl() {
        if (Gdx.input.isTouched()) {//сенсор нажат
            tx0 = (short) Gdx.input.getX(); ty0 = (short) (wh - Gdx.input.getY());
            if (t0 == false) {//только нажали на сенсор
				if (tx0 < 26*k && ty0 < 27*k) {//кнопка звука
					n_button = 1; //1 - звук
					sb_k[0] = 0.75f; sb_a[0] = -3.1f;//размер кнопки вначале
					PlaySound((byte)5);
				} else if (tx0 > wlp-18*k && tx0 < wlp+18*k && ty0 > wh*0.125f-20*k && ty0 < wh*0.125f+20*k) { //кнопка старта
					n_button = 2; //2 - старт
					sb_k[1] = 0.75f; sb_a[1] = -3.1f;//размер кнопки вначале
					PlaySound((byte)5);
				} else if (tx0 > wlp-16*k && tx0 < wlp+16*k && ty0 > gg_y - 6*k && ty0 < gg_y + 29*k) {//только нажали на гг
					// Tapping the idle player plays the wake-up animation for 22 frames.
					gg_dk = 1; gg_da = 2.8f;
					gg_an = 6; gg_at = 22;//анимация пробуждения
					PlaySound((byte)1);
				}
                t0 = true;
            } else if (n_button == 1) {//если кнопочка нажата
                if ((tx0 > 26*k || ty0 > 27*k)) n_button = 0;
            } else if (n_button == 2) {
                if ((tx0 < wlp-18*k || tx0 > wlp+18*k || ty0 < wh*0.125f-20*k || ty0 > wh*0.125f+20*k)) n_button = 0;
            }
        } else if (t0) {
            t0 = false;
            if (n_button == 1) {
                sound = !sound;
                if (sound) mymusic.play(); else mymusic.pause();
                PlaySound((byte)5);
                sb_k[0] = 0.75f;
            } else if (n_button == 2) {//если палец убрали с кнопки старта
                sb_k[1] = 0.75f;
                sost2 = 111;//переходим в анимацию перехода

                point = 0;

				// Platform.f_tutorial and platform_last_up are static inputs read by Generate.
				// They must be set before each call, and the generation order (2,1,0 for the
				// tutorial, 0,1,2 otherwise) decides which platform sees which values.
				if (bs_point < 2) {
					Platform.f_tutorial = 2;
					p[2].Generate(platform_length, point, point+1 == bs_point, false);//вторая
					Platform.f_tutorial = 1;
					p[1].Generate(platform_length, point,false, false);//первая
					Platform.f_tutorial = 0;
					p[0].Generate(platform_length, point, false, false);//нулевая
					// Gives the generator a starting jump-spot position after the tutorial
					// platforms.
					Platform.platform_last_up = (short) (0.65*platform_length);
				} else {
					Platform.f_tutorial = 0;
                    p[0].Generate(platform_length, point, false, false);//нулевая
                    Platform.platform_last_up = (short) (platform_length/2);
					p[1].Generate(platform_length, point,false, false);//первая
                    p[2].Generate(platform_length, point, point+1 == bs_point, false);//вторая
				}

				sb_k[2] = 0; sb_a[2] = 0; sb_l[2] = 1; sb_h[2] = 1;
                newrec_w = 0; newrec_t = 1; newrec_y = 1; newrec_ly = wh;//рекорд
                gg_dk = 1; gg_da = 0.3f;
                // The first jump onto the new platforms launches the player upward.
                gg_an = 3; gg_at = 33; gg_dy = 1.3f*k;
                gg_aa = true; gg_dx = 0; gg_can_revive = true;
                platform_t = 0; platform_y1 = 0; platform_y2 = 0;
                // Dust.fjump makes the first landing spray dust and splash. Dust.time 0 lets step
                // dust start immediately.
                Dust.time = 0;
                Dust.fjump = true;
            }

			n_button = 0;
        }
    }

	/**
	 * Unknown ids play nothing. 33 reuses the click sound with random volume and pitch.
	 */
	private void PlaySound(byte n) {
		if (sound) {
			switch (n) {
				case 1: sound1.play(MathUtils.random(0.5f, 0.8f), MathUtils.random(0.9f, 1.2f), 0); break;//удар о стену
				case 2: sound2.play(MathUtils.random(0.8f, 1.0f), MathUtils.random(0.9f, 1.2f), 0); break;//всплеск
				case 3: sound3.play(1f, 1f, 0); break;//клик
				case 5: sound5.play(1f, MathUtils.random(0.7f, 0.9f), 0); break;//хлоп
				case 6: sound6.play(1f, MathUtils.random(0.9f, 1.1f), 0); break;//вопль
				case 33: sound3.play(MathUtils.random(0.9f, 1.0f), MathUtils.random(0.9f, 1.2f), 0); break;//разворот игрока у края
			}
		}
	}

	/**
	 * Copies the fields into the existing object rather than swapping references. Index i+1 must
	 * be at most 2.
	 */
	private void PlatToPlat(byte i) {//копирование следующей платформы в текущую
		p[i].up = p[i+1].up;
		p[i].le = p[i+1].le;
		p[i].re = p[i+1].re;
		p[i].crown = p[i+1].crown;
		for (byte a = 0; a < 4; a++) {
			p[i].w2[a] = p[i+1].w2[a];
			p[i].x2[a] = p[i+1].x2[a];
		}
		for (byte a = 0; a < 4; a++) {
			p[i].w3[a] = p[i+1].w3[a];
			p[i].x3[a] = p[i+1].x3[a];
		}
	}

	private void DrawPlatform(float yyy, byte number) {
		// Truncated to whole pixels so the repeated 24-texel base tiles line up without seams.
		float xxx = (int)(wlp - platform_length*k/(float)2);
		batch.draw(pek, xxx, yyy-(4+0.8f*sway_y2)*k, 3*k, 3*k, 44, 7, 1, 1, false, false);//капли под платформой
		batch.draw(pek, xxx-4*k, yyy-(6+sway_y2)*k, 2*k, 2*k, 44, 7, 1, 1, false, false);
		batch.draw(pek, xxx, yyy-(9+1.5f*sway_y2)*k, k, k, 44, 7, 1, 1, false, false);

		batch.draw(pek, xxx+(platform_length-3)*k, yyy-(4+0.8f*sway_y2)*k, 3*k, 3*k, 44, 7, 1, 1, false, false);
		batch.draw(pek, xxx+(platform_length+2)*k, yyy-(6+sway_y2)*k, 2*k, 2*k, 44, 7, 1, 1, false, false);
    	batch.draw(pek, xxx+platform_length*k, yyy-(8+1.5f*sway_y2)*k, k, k, 44, 7, 1, 1, false, false);

		batch.draw(pek, xxx+(p[number].up-10)*k, yyy+6*k, 20*k, 3*k, 62, 91, 20, 3, false, false);//блеск
		batch.draw(pek, xxx+(p[number].up-4)*k, yyy+(14+2*sway_y2)*k, 8*k, 4*k, 65, 0, 8, 4, false, false);//пятна

		if (p[number].le) batch.draw(pek, xxx-4*k, yyy+(12+2*sway_y2)*k, 4*k, 7*k, 78, 7, 4, 7, false, false);//левый край
		if (p[number].re) batch.draw(pek, xxx+platform_length*k, yyy+(12+2*sway_y2)*k,4*k, 7*k, 78, 7, 4, 7, true, false);//правый край
		if (p[number].crown) batch.draw(pek, xxx+(p[number].up-5)*k,yyy+(21+1.5f*sway_y2)*k, 10*k, 6*k, 76, 0, 10, 6, false, false);//корона

		byte a;
        for (a = 0; a < 4; a++)
			switch (p[number].w3[a]) {
                case 0: batch.draw(pek, xxx+p[number].x3[a]*k,yyy-7*k, 11*k, 9*k, 47, 33, 11, 9, false, false); break;//куст
                case 1: batch.draw(pek, xxx+p[number].x3[a]*k,yyy-7*k, 7*k, 9*k, 51, 53, 7, 9, false, false); break;
                case 2: batch.draw(pek, xxx+p[number].x3[a]*k,yyy-7*k, 8*k, 9*k, 51, 43, 8, 9, false, false); break;
                case 3: batch.draw(pek, xxx+p[number].x3[a]*k,yyy-7*k, 14*k, 9*k, 47, 23, 14, 9, false, false); break;
                case 4: batch.draw(pek, xxx+p[number].x3[a]*k,yyy-6*k, 3*k, 8*k, 59, 33, 3, 8, false, false); break;//гриб
                case 5: batch.draw(pek, xxx+p[number].x3[a]*k,yyy-8*k, 17*k, 10*k, 47, 12, 17, 10, false, false); break;
                case 6: batch.draw(pek, xxx+p[number].x3[a]*k,yyy-9*k, 17*k, 11*k, 47, 0, 17, 11, false, false); break;//большой куст
			}

		for (a = 0; a < platform_n; a++)
			batch.draw(pek, xxx+a*24*k, yyy, 28*k, 7*k, 60, 63, 28, 7, false, false);//базовая

		if (p[number].le) batch.draw(pek, xxx-5*k, yyy+k, 6*k, 6*k, 77, 26, 6, 6, false, false);//лев. угол
		else batch.draw(pek, xxx-5*k, yyy, 6*k, 14*k, 80, 48, 6, 14, false, false);//левая стенка
		if (p[number].re) batch.draw(pek, xxx+platform_length*k-k,yyy+k, 6*k, 6*k, 78, 19, 6, 6, false, false);//прав. угол
		else batch.draw(pek, xxx+platform_length*k-k,yyy,6*k, 14*k, 79, 33, 6, 14, false, false);//правая стенка

		// Draw order matters here. A grounded player is drawn after the bushes and base but before
		// the stones, so the stones overlap them. SuperDraw draws the player in the complementary
		// airborne case, so exactly one of the two paths draws them each frame.
		if (number == 1)
			if ((gg_ok && gg_dy <= 0) || (gg_ok == false && gg_an != 1)) DrawPekko();//рисовать ГГ за камнями

        for (a = 0; a < 4; a++)
			switch (p[number].w2[a]) {
                case 0: batch.draw(pek, xxx+p[number].x2[a]*k,yyy+3*k,10*k, 7*k, 65, 6, 10, 7, false, false); break;//камни
                case 1: batch.draw(pek, xxx+p[number].x2[a]*k,yyy+2*k,12*k, 9*k, 65, 14, 12, 9, false, false); break;
                case 2: batch.draw(pek, xxx+p[number].x2[a]*k,yyy+2*k,14*k, 8*k, 62, 24, 14, 8, false, false); break;
                case 3: batch.draw(pek, xxx+p[number].x2[a]*k,yyy+2*k,15*k, 9*k, 63, 33, 15, 9, false, false); break;
                case 4: batch.draw(pek, xxx+p[number].x2[a]*k,yyy+2*k,18*k, 9*k, 60, 43, 18, 9, false, false); break;
                case 5: batch.draw(pek, xxx+p[number].x2[a]*k,yyy+2*k,20*k, 9*k, 59, 53, 20, 9, false, false); break;
                case 6: batch.draw(pek, xxx+p[number].x2[a]*k,yyy+2*k,19*k, 9*k, 60, 71, 19, 9, false, false); break;
                case 7: batch.draw(pek, xxx+p[number].x2[a]*k,yyy+2*k,10*k, 9*k, 62, 81, 10, 9, false, false); break;
                case 8: batch.draw(pek, xxx+p[number].x2[a]*k,yyy+3*k, 8*k, 8*k, 73, 81, 8, 8, false, false); break;//гриб
			}
	}

	private void DrawNumderP(int nnn, float yyy) {
		if (nnn > 99999) nnn = 99999;//ограничение на кол-во очков до 99999

		// The do-while counts 0 as one digit.
		byte i = 0;//определение кол-ва разрядов в счете
		float lll = nnn;
		do {
			i++;
			lll = (int)(lll/10f);
		} while (lll != 0);
		// This is the x of the rightmost digit, which centres the whole number. For example, with
		// 3 digits, sb_l = 1 and k = 4, lll = wlp+60 and the digits span wlp-88 to wlp+88.
		lll = wlp + ((14*sb_l[2] + 1)*i - 1)*k/2 - 14*sb_l[2]*k/(float)2;

		while (true) {
			batch.draw(num, (int)lll-7*k*sb_l[2], yyy-10*k*sb_h[2], 14*k*sb_l[2], 20*k*sb_h[2], nnn%10*15, 0, 14, 20, false, false);//цифра счета
			nnn /= 10;
			if (nnn == 0) {
                if (newrec_w != 0) batch.draw(num, wlp-8*k*sb_l[2], (13-sway_y1)*k*sb_h[2]+yyy, 16*k*sb_l[2], 8*k*sb_h[2], 107, 174, 16, 8, false, false);//корона над счетом
				return;
			}

			lll -= (14*sb_l[2]+1)*k;
		}
	}
	private void DrawNumderPP(int n1, int n2, float yyy) {
		if (n1 > 99999) n1 = 99999;//ограничение на кол-во очков до 99999
		if (n2 > 99999) n2 = 99999;
		
		byte i = 0;//определение кол-ва разрядов в счете
		float lll = n1;
		do {
			i++;
			lll = (int)(lll/10f);
		} while (lll != 0);
		// The two numbers are centred 26k left and right of the screen centre and drawn right to
		// left.
		lll = wlp-26*k + ((6*sb_l[2] + 1)*i - 1)*k/2 - 6*sb_l[2]*k/(float)2;

		while (true) {
			// Digits 0–4 and 5–9 sit in two rows of the sheet, each digit 7 texels apart.
			if (n1%10 > 4) batch.draw(num, (int)lll-3*k*sb_l[2], yyy-5*k*sb_h[2], 6*k*sb_l[2], 10*k*sb_h[2], (n1%10-5)*7+123, 197, 6, 10, false, false);//цифра счета
			else batch.draw(num, (int)lll-3*k*sb_l[2], yyy-5*k*sb_h[2], 6*k*sb_l[2], 10*k*sb_h[2], n1%10*7+123, 186, 6, 10, false, false);//цифра счета
			n1 /= 10;
			if (n1 == 0) {
				n1 = n2;

				i = 0;//определение кол-ва разрядов в счете
				lll = n1;
				do {
					i++;
					lll = (int)(lll/10f);
				} while (lll != 0);
				lll = wlp + 26*k + ((6*sb_l[2] + 1)*i - 1)*k/2 - 6*sb_l[2]*k/(float)2;

				while (true) {
					if (n1%10 > 4) batch.draw(num, (int)lll-3*k*sb_l[2], yyy-5*k*sb_h[2], 6*k*sb_l[2], 10*k*sb_h[2], (n1%10-5)*7+123, 197, 6, 10, false, false);//цифра счета
					else batch.draw(num, (int)lll-3*k*sb_l[2], yyy-5*k*sb_h[2], 6*k*sb_l[2], 10*k*sb_h[2], n1%10*7+123, 186, 6, 10, false, false);//цифра счета
					n1 /= 10;
					if (n1 == 0) return;

					lll -= (6*sb_l[2]+1)*k;
				}
			}

			lll -= (6*sb_l[2]+1)*k;
		}
	}

	private void DrawZeroPlatform(float yyy) {
		batch.draw(pek, wlp-38*k, yyy - (4+0.8f*sway_y2)*k, 3*k, 3*k, 44, 7, 1, 1, false, false);//капли под платформой
		batch.draw(pek, wlp-42*k, yyy - (6+sway_y2)*k, 2*k, 2*k, 44, 7, 1, 1, false, false);
		batch.draw(pek, wlp-38*k, yyy - (9+1.5f*sway_y2)*k, k, k, 44, 7, 1, 1, false, false);

		batch.draw(pek, wlp+35*k, yyy - (4+0.8f*sway_y2)*k, 3*k, 3*k, 44, 7, 1, 1, false, false);
		batch.draw(pek, wlp+40*k, yyy - (6+sway_y2)*k, 2*k, 2*k, 44, 7, 1, 1, false, false);
		batch.draw(pek, wlp+38*k, yyy - (8+1.5f*sway_y2)*k, k, k, 44, 7, 1, 1, false, false);

		batch.draw(pek, wlp-4*k, yyy + (14+2*sway_y2)*k, 8*k, 4*k, 65, 0, 8, 4, false, false);//пятна
		batch.draw(pek, wlp-10*k, yyy + 6*k, 20*k, 3*k, 62, 91, 20, 3, false, false);//блеск

        batch.draw(pek, wlp-20*k, yyy-7*k, 11*k, 9*k, 47, 33, 11, 9, false, false);//куст
		batch.draw(pek, wlp+10*k, yyy-7*k, 14*k, 9*k, 47, 23, 14, 9, false, false);

        for (byte aaa = 0; aaa < 3; aaa++) //части базовой платформы
            batch.draw(pek, wlp-38*k+24*k*aaa,yyy,28*k, 7*k, 60, 63, 28, 7, false, false);//базовая платформа

        batch.draw(pek, wlp-43*k, yyy+k,6*k, 6*k, 77, 26, 6, 6, false, false);//лев. угол
        batch.draw(pek, wlp+37*k, yyy+k,6*k, 6*k, 78, 19, 6, 6, false, false);//прав. угол

        batch.draw(pek, wlp-27*k,yyy+2*k,12*k, 9*k, 65, 14, 12, 9, false, false);//камни
		batch.draw(pek, wlp+14*k,yyy+2*k,18*k, 9*k, 60, 43, 18, 9, false, false);//камни
	}

	private void DrawNewrec() {
		// Exponential smoothing: newrec_ly moves 20% of the way to the target per drawn frame (not
		// scaled by dt). The decorations trail by 0.5, 1 or 1.5 times the lag.
		float yyy = Y1 + wh*0.75f - (30+2.5f*sway_y1)*k + (float)(newrec_y*(wh*0.25+60*k));
		float yy = (yyy-newrec_ly)*0.8f;
		newrec_ly = yyy - yy;

		batch.draw(num, wlp-50*k, yyy - 1.5f*yy - (20.5f+1.8f*sway_y2)*k, 3*k, 3*k, 129, 131, 3, 3, false, false);
		batch.draw(num, wlp-56*k, yyy - yy - (-6.5f+sway_y2)*k, 4*k, 4*k, 150, 14, 4, 4, false, false);
		batch.draw(num, wlp-59*k, yyy - yy- (-13.5f+1.8f*sway_y2)*k, 3*k, 3*k, 129, 131, 3, 3, false, false);
		batch.draw(num, wlp+49*k, yyy - yy- (18.5f+sway_y2)*k,4*k, 4*k, 150, 14, 4, 4, false, false);
		batch.draw(num, wlp+47*k, yyy - 1.5f*yy - (23.5f+1.8f*sway_y2)*k,3*k, 3*k, 129, 131, 3, 3, false, false);
		batch.draw(num, wlp+44*k, yyy - 0.5f*yy - (-8.5f+0.5f*sway_y2)*k,8*k, 8*k, 121, 156, 8, 8, false, false);
		batch.draw(num, wlp+54*k, yyy - yy - (-5.5f+0.9f*sway_y2)*k,5*k, 5*k, 150, 8, 5, 5, false, false);
		batch.draw(num, wlp+57*k, yyy - 1.5f*yy - (-16.5f+1.5f*sway_y2)*k,3*k, 3*k, 129, 131, 3, 3, false, false);
		batch.draw(num, wlp, yyy, k/2f, k/2f, k, k, 100, 35, 0, 0, 140, 100, 35, false, false);//надпись 'new record'
	}

	private void DrawGameMenu1() {
    	float yyy;
		if (sost2 == 3) yyy = wh*0.55f - (46 + sway_y1)*k + (wh*0.45f+60*k)*menu_y;
		else yyy = wh*0.55f - (46 + sway_y1)*k - (wh*0.55f+60*k)*menu_y;

		// Same 20%-per-frame lag as the record label. The update reads menu_ly to tell when the
		// plate has actually left the screen.
		float yy = (yyy-menu_ly)*0.8f;
		menu_ly = yyy - yy;

		batch.setColor(1, 1, 1, 0.4f);
        batch.draw(pek, -k, yyy - (8 + sway_y1)*k, wl+2*k, 74*k, 44, 7, 1, 1, false, false);//полоса под меню
        batch.draw(pek, -k, -k, wl+2*k, wh+2*k, 44, 7, 1, 1, false, false);//покрытие экрана
		batch.setColor(1, 1, 1, 1);

		batch.draw(num, wlp-61*k, yyy - 0.5f*yy - (1 + 0.5f*sway_y2)*k,7*k, 7*k, 150, 0, 7, 7, false, false);//украшения
        batch.draw(num, wlp-56*k, yyy - yy - (7 + sway_y2)*k, 4*k, 4*k, 150, 14, 4, 4, false, false);
		batch.draw(num, wlp-60*k, yyy - 1.5f*yy - (11 + 1.5f*sway_y2)*k, 3*k,3*k, 129, 131, 3, 3, false, false);
		batch.draw(num, wlp+60*k, yyy - yy - (1 + sway_y2)*k, 4*k, 4*k, 150, 14, 4, 4, false, false);
		batch.draw(num, wlp+58*k, yyy - 1.5f*yy - (6 + 1.8f*sway_y2)*k, 3*k, 3*k, 129, 131, 3, 3, false, false);
    	batch.draw(num, wlp-61*k, yyy - yy - (-73 + 1.5f*sway_y2)*k, 4*k, 4*k, 150, 14, 4, 4, false, false);
		batch.draw(num, wlp+54*k, yyy - 0.5f*yy - (-66 + 0.5f*sway_y2)*k, 8*k, 8*k, 121, 156, 8, 8, false, false);
		batch.draw(num, wlp+52*k, yyy - yy - (-76 + 0.9f*sway_y2)*k, 5*k, 5*k, 150, 8, 5, 5, false, false);
        batch.draw(num, wlp+60*k, yyy - 1.5f*yy - (-79 + 1.5f*sway_y2)*k, 3*k, 3*k, 129, 131, 3, 3, false, false);
		batch.draw(num, wlp - 64*k, yyy, 128*k, 79*k, 0, 21, 128, 79, false, false);//табличка меню

		if (n_button == 2) batch.draw(num, wlp-42*k, yyy - 13*k, 28*k, 26*k, 129, 49, 28, 26, false, false);
		else batch.draw(num, wlp-42*k, yyy - 13*k, 28*k, 27*k, 129, 21, 28, 27, false, false);//кнопка продолжить
		if (n_button == 3) batch.draw(num, wlp+14*k, yyy - 13*k, 28*k, 26*k, 129, 104, 28, 26, false, false);
		else batch.draw(num, wlp+14*k, yyy - 13*k, 28*k, 27*k, 129, 76, 28, 27, false, false);//кнопка отказа
	}
}
